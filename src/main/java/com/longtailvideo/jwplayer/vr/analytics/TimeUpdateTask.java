/*
 * Reports the timer's media position to its WebAnalytics on the thread it is posted to.
 */
package com.longtailvideo.jwplayer.vr.analytics;

class TimeUpdateTask implements Runnable {
    final TimeUpdateTimer task;

    TimeUpdateTask(TimeUpdateTimer t) {
        task = t;
    }

    @Override
    public void run() {
        task.player.reportProgress(task.video);
    }
}
