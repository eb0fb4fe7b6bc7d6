/*
 * Each tick runs on the background thread and posts a TimeUpdateTask to the video view, so
 * progress reports and WebView calls run on the view's thread; WebAnalytics passes 1000 ms.
 */
package com.longtailvideo.jwplayer.vr.analytics;

import com.longtailvideo.jwplayer.vr.source.MediaSource;

class TimeUpdateTimer extends PeriodicTask {
    final WebAnalytics player;
    final MediaSource video;

    TimeUpdateTimer(WebAnalytics webAnalytics, int i, MediaSource mediaSource) {
        super(i);

        this.player = webAnalytics;
        this.video = mediaSource;
    }

    @Override
    protected void tick() {
        player.videoView.post(new TimeUpdateTask(this));
    }

}
