/*
 * Fetches the app's Play Store listing page on a background thread with jsoup and returns the text
 * found next to "Current Version". It returns null when the request fails or nothing matches.
 */
package com.fendelia.partner.core.util;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class VersionChecker extends AsyncTask {
    @Override
    public Object doInBackground(Object... params) {

        String newVersion = null;
        try {
            // The request waits at most 30000 ms, that is 30 seconds. An IOException is logged and
            // leaves the result null.
            Document document = Jsoup.connect("https://play.google.com/store/apps/details?id=com.fendelia.partner&hl=en").timeout(30000).userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1;" +
                    " en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6").referrer("http://www.google.com").get();
            if (document != null) {
                Elements element = document.getElementsContainingOwnText("Current Version");
                for (Element ele : element) {
                    if (ele.siblingElements() != null) {
                        for (Element sibling : ele.siblingElements()) {
                            // Each sibling overwrites the value, so the result is the last sibling
                            // of the last element whose own text contains "Current Version".
                            newVersion = sibling.text();
                        }
                    }
                }
            }
        } catch (IOException e) {
            Log.e("VersionChecker", e.getMessage(), e);
        }

        return newVersion;
    }
}
