/*
 * Displays a prayer text from a bundled properties asset inside a WebView, doing all the work
 * synchronously in onCreateView. The asset is read as UTF-8, the value under the English key is
 * wrapped in a centred h4 within styled markup, and the result is loaded into the WebView with a
 * transparent background. Any exception while reading or loading is logged, and the inflated view
 * is returned without content.
 */
package com.ts.rss.activity;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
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
import java.io.InputStreamReader;
import java.util.Properties;

public class PrarthanaFragment extends Fragment {

    WebView prarthanaView = null;
    ProgressBar progressBar =null;
    public PrarthanaFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_prarthana, container, false);
        prarthanaView = (WebView) rootView.findViewById(R.id.prarthana);
        AssetManager am= getActivity().getAssets();
        try {
            Properties properties=new Properties();
            // Wrapping the stream in a UTF-8 InputStreamReader matters because Properties.load on
            // a raw InputStream assumes ISO-8859-1, which would garble non-Latin text.
            InputStreamReader reader = new InputStreamReader(am.open("AppFiles/prarthana_3_4.properties"), "UTF-8");
            properties.load(reader);
            // Closed right after load, since only the in-memory Properties are used from here on.
            reader.close();
            // A missing "English" key is concatenated as the text "null". Inside CDATA, fromHtml
            // hands the markup through as text.
            String youtContentStr = String.valueOf(Html.fromHtml("<![CDATA[<head>" +
                    "<style>" +
                    "h4{text-align: center;}" +
                    "</style>" +
                    "</head>" +
                    "<body style=\"text-align:justify;color:#222222; \">" +
                    "<h4>"+properties.getProperty("English")+"</h4></body>]]>"));
            prarthanaView.setBackgroundColor(Color.TRANSPARENT);
            // Loaded with a base URL, so the '#' of the colour stays as it is.
            prarthanaView.loadDataWithBaseURL(null, youtContentStr,"text/html; charset=utf-8", "UTF-8", null);

        } catch (IOException e) {
            // A missing or unreadable asset ends up here, leaving the WebView blank while the
            // layout is still returned.
            Log.e("oncreateView:Exception ", e.getMessage());
        }catch (Exception e){
            // Other exceptions, for example from the WebView calls, are logged the same way, so
            // onCreateView itself never throws from this block.
            Log.e("oncreateView:Exception ", e.getMessage());
        }

        return rootView;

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
