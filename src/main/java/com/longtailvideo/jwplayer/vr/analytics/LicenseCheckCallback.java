/*
 * Handles the value returned by VRAnalytics.edition(). An invalid edition posts an ErrorReporter
 * to the video view; then, whatever the edition, it marks the analytics ready, registers the embed
 * listener and flushes queued scripts.
 */
package com.longtailvideo.jwplayer.vr.analytics;

import com.longtailvideo.jwplayer.vr.R;

class LicenseCheckCallback implements android.webkit.ValueCallback {
    final WebAnalytics player;

    LicenseCheckCallback(WebAnalytics plr) {
        this.player = plr;
    }

    public void handleEdition(String edition) {

        // evaluateJavascript returns results JSON-encoded, so a string result keeps its quotes.
        if (edition.toLowerCase().equals("\"invalid\"")) {
            final String exception = player.videoView.getContext().getString(R.string.license_edition_not_valid_for_player, edition.replace("\"", ""));
            player.videoView.post(new ErrorReporter(this, exception));
        }

        player.ready = true;
        player.listenForLayout();
        player.flushPendingScripts();
    }

    @Override
    public void onReceiveValue(Object o) {
        handleEdition((String) o);
    }
}
