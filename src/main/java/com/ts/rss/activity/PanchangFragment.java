/*
 * Shows a panchang table scraped from a web page inside a WebView. onCreateView inflates the
 * layout, keeps the WebView and ProgressBar in fields, and starts MyTask when isInternetAvailable
 * reports a network; otherwise it shows a Snackbar and hides the progress bar. MyTask fetches and
 * filters the page off the main thread with Jsoup, then in onPostExecute on the main thread wraps
 * the rows in styled markup, loads them into the WebView and hides the bar. The task reads both
 * view fields, so they are assigned before the task is started.
 */
package com.ts.rss.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.ts.rss.R;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.select.Elements;

public class PanchangFragment extends Fragment {

    /**
     * Assigned in onCreateView and read later by MyTask.onPostExecute on the main thread.
     */
    WebView panchangView = null;
    ProgressBar progressBar =null;
    public PanchangFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_panchang, container, false);
        progressBar= (ProgressBar) rootView.findViewById(R.id.progressBar);
        panchangView = (WebView) rootView.findViewById(R.id.panchang_table);
        // A true result only means some network is active, so the fetch can still fail; that case
        // reaches onPostExecute as an empty string.
        if (isInternetAvailable()){
            new MyTask().execute();
        }else {
            Snackbar.make(container.getRootView(), "Please check internet connection",
                    Snackbar.LENGTH_SHORT).show();
            progressBar.setVisibility(View.INVISIBLE);
        }
        return rootView;
    }
    /**
     * Returns true whenever the ConnectivityManager has any active network info, without checking
     * that the network is connected or can reach the site.
     */
    public boolean isInternetAvailable() {
        ConnectivityManager cm = (ConnectivityManager) this.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm.getActiveNetworkInfo() == null) {
            return false;
        } else {
            return true;
        }
    }
    /**
     * The String result carries the scraped HTML from the background thread to onPostExecute,
     * where views may be touched.
     */
    class MyTask extends AsyncTask<Void, Void, String> {
        String textResult;

        @Override
        protected String doInBackground(Void... params) {

            // Scrape the panchang table from the page
            Elements doc = null;
            try {
                // Selects every table inside an element with class table-responsive;
                // Elements.html() joins the inner HTML of all matches, so the rows arrive without
                // their own table tags and onPostExecute supplies a new table around them.
                doc = Jsoup.connect("http://hindi.panchangam.org/").get().select(".table-responsive table");

                Log.w("doc  ", doc.html());
            } catch (IOException e) {
                e.printStackTrace();
            }
            // On IOException doc stays null, so an empty string is passed on instead of null, and
            // the page is still built as an empty styled table.
            return doc == null ? "" : doc.html();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Inside CDATA, Html.fromHtml hands the markup through as text, so the WebView receives
            // the styled table.
            String youtContentStr = String.valueOf(Html.fromHtml("<![CDATA[<head>" +
                    "<style>" +
                    "tr{background-color:transparent !important}" +
                    "td{background-color: transparent !important;color: #000000 !important;}" +
                    "td {" +
                    "padding-top: .8em;" +
                    "padding-bottom: .8em;" +
                    "}" +
                    "</style>" +
                    "</head>" +
                    "<body style=\"text-align:justify;color:#222222; \">" +
                    "<table style=\" font-family: 'Verdana';\n" +
                    "  margin: 25px auto;\n" +
                    "  border-collapse: separate;\n" +
                    "  border-spacing: 3px;\n" +
                    "  border: 1px solid #eee;\n" +
                    "  box-shadow:0px 0px 20px #808080;\n" +
                    "text-align:left;\n" +
                    "border-radius:10px;\">"
                    + result + "</table></body>]]>"));
            // Lets the layout behind show through.
            panchangView.setBackgroundColor(Color.TRANSPARENT);
            // Loaded with a base URL, so '#' and '%' in the markup stay as they are.
            panchangView.loadDataWithBaseURL(null, youtContentStr,"text/html; charset=utf-8", "UTF-8", null);
            // Hidden only after the load call, so the bar stays visible for the whole fetch,
            // including a failed one.
            progressBar.setVisibility(View.INVISIBLE);

        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
