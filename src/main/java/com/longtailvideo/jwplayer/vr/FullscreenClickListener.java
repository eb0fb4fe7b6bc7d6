/*
 * Click handler that toggles the view's fullscreen state without switching VR mode on.
 */
package com.longtailvideo.jwplayer.vr;

import android.view.View;

class FullscreenClickListener implements View.OnClickListener {

    /*default*/ final JWVrVideoView view;

    /*default*/ FullscreenClickListener(JWVrVideoView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        this.view.setFullscreen(false);
    }
}
