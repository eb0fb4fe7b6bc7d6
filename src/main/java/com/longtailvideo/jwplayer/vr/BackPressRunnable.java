/*
 * Forwards a Cardboard back-button press to the view's event listener, if one is set.
 */
package com.longtailvideo.jwplayer.vr;

/*default*/ class BackPressRunnable implements Runnable {
    final JWVrVideoView view;

    /*default*/ BackPressRunnable(JWVrVideoView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.eventListener != null) view.eventListener.onBackPressed2();
    }
}
