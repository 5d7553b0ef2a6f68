/*
 * Runs a local HTTP server that returns one fixed page and checks what the Panchang screen loads
 * into its web view. On success it loads only the table inside the table-responsive div, wrapped
 * in a styled table. On a 500 answer it loads the empty styled table. Offline it makes no request.
 * startServer points the JVM's HTTP proxy at the server before each test, and stopServer undoes
 * that afterwards.
 */
package com.ts.rss.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The page's host is out of reach: the JVM's proxy settings point the fetch at a local server. */
@RunWith(RobolectricTestRunner.class)
public class PanchangFragmentTest {

    /**
     * The second table, outside the div, lets the tests prove that only the table-responsive one
     * is taken.
     */
    static final String PAGE = "<html><body><div class=\"table-responsive\"><table>"
            + "<tr><td>Tithi</td><td>Ekadashi</td></tr><tr><td>Nakshatra</td><td>Rohini</td></tr>"
            + "</table></div><table><tr><td>Elsewhere</td></tr></table></body></html>";

    HttpServer server;
    /**
     * Read on every request, so a test sets it before starting the app.
     */
    int status = 200;
    /**
     * Atomic because the handler counts on the server's threads while the test reads on its own.
     */
    final AtomicInteger requests = new AtomicInteger();

    @Before
    public void startServer() throws Exception {
        // Port 0 takes any free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            byte[] body = PAGE.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Java's HTTP connections send every http request through this proxy, and the "/" context
        // matches any path, so each fetch reaches this handler whatever its host.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @After
    public void stopServer() {
        // Cleared after each test so that later tests connect directly.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    /** Takes the screen the app opens on and waits until its fetch has been shown. */
    PanchangFragment shown(MainActivity activity) throws InterruptedException {
        PanchangFragment fragment = (PanchangFragment) App.shown(activity);
        // Polls at most 500 times every 20 ms, about ten seconds. Idling runs the fetch result
        // posted to the main thread, and a progress bar that is no longer visible marks the fetch
        // as shown.
        for (int i = 0; i < 500 && fragment.progressBar.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.INVISIBLE, fragment.progressBar.getVisibility());
        return fragment;
    }

    @Test
    public void showsTheFetchedTableInTheStyledTable() throws Exception {
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(shown(App.start()).panchangView).getLastLoadDataWithBaseURL();
        assertEquals("text/html; charset=utf-8", loaded.mimeType);
        // (?s) lets . span the newlines in the loaded HTML.
        assertTrue(loaded.data.matches("(?s).*<table style=.*<td>Tithi</td>.*<td>Rohini</td>.*</table>.*"));
        assertFalse(loaded.data.contains("Elsewhere"));
    }

    @Test
    public void aFailedFetchShowsTheEmptyStyledTable() throws Exception {
        status = 500;
        String data = shadowOf(shown(App.start()).panchangView).getLastLoadDataWithBaseURL().data;
        // One request, so a failed fetch is not retried.
        assertEquals(1, requests.get());
        // The style attribute's end is followed directly by the closing tag, so the table holds no
        // rows.
        assertTrue(data.contains("border-radius:10px;\"></table>"));
    }

    @Test
    public void offlineShowsTheSnackbarAndFetchesNothing() throws Exception {
        // Even offline, the progress bar ends invisible, so shown returns.
        shown(App.startOffline());
        assertEquals("Please check internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(0, requests.get());
    }
}
