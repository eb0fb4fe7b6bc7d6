/*
 * Starts the edition check when the page loaded at WebAnalytics' base URL finishes, so the bundled
 * script is in place; other URLs are ignored.
 */
package com.longtailvideo.jwplayer.vr.analytics;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class PageFinishedClient extends WebViewClient {
    final WebAnalytics player;

    PageFinishedClient(WebAnalytics webAnalytics) {
        player = webAnalytics;
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        super.onPageFinished(webView, s);

        if (s.equals("https://intercept.jw/")) {
            player.checkEdition();
        }
    }
}
