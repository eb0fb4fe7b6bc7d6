/*
 * Handles the Cardboard trigger by showing controls outside VR and restarting playback from the
 * start when the state is 5.
 */
package com.longtailvideo.jwplayer.vr;

/*default*/ class TriggerRunnable implements Runnable {
    final JWVrVideoView view;

    /*default*/ TriggerRunnable(JWVrVideoView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (!this.view.gvrView.getVRMode()) {
            this.view.showControls(5000);
        }

        // Restart playback when it has completed
        if (this.view.playerState == 5) {
            this.view.seekTo(0);
            this.view.play();
        }

        // Listener is notified only outside VR, the same case in which showControls ran above.
        if (!this.view.gvrView.getVRMode() && this.view.eventListener != null) this.view.eventListener.onControlsShown();
    }
}
