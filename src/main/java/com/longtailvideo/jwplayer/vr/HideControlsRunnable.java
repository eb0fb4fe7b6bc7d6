/*
 * Deferred task that hides the view's media controls unless a newer interaction was recorded after
 * its timestamp.
 */
package com.longtailvideo.jwplayer.vr;

/*default*/ class HideControlsRunnable implements Runnable {
    final JWVrVideoView view;
    final long time;

    /*default*/ HideControlsRunnable(JWVrVideoView view, long time) {
        this.view = view;
        this.time = time;
    }

    @Override
    public void run() {
        // showControls stores the same value in lastInteractionTime and here, so any later
        // showControls call raises it and makes this earlier task skip.
        if (this.view.lastInteractionTime <= this.time) {
            this.view.hideControls();
        }
    }
}
