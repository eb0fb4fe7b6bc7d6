/*
 * Sends a one-off embed event after the video view is laid out: it adds the view's width and
 * height to the device JSON, calls VRAnalytics.sendEmbed, then unregisters itself so later layouts
 * send nothing.
 */
package com.longtailvideo.jwplayer.vr.analytics;

import android.view.ViewTreeObserver;

import org.json.JSONException;
import org.json.JSONObject;

class EmbedLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final WebAnalytics player;

    EmbedLayoutListener(WebAnalytics webAnalytics) {
        player = webAnalytics;
    }

    @Override
    public void onGlobalLayout() {
        JSONObject data = player.buildDeviceJson();
        try {
            data.put("wd", player.videoView.getWidth());
            data.put("pl", player.videoView.getHeight());
            player.runScript("VRAnalytics.sendEmbed(" + JSONObject.quote(data.toString()) + ");");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        player.videoView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
