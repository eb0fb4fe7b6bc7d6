/*
 * Click handler for the VR toggle; it calls toggleVRMode only while VR mode is off.
 */
package com.longtailvideo.jwplayer.vr;

import android.view.View;

class VrModeClickListener implements View.OnClickListener {

    /*default*/ final JWVrVideoView view;

    /*default*/ VrModeClickListener(JWVrVideoView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (!this.view.gvrView.getVRMode()) {
            // Outside fullscreen this enters fullscreen with VR; inside fullscreen it enables VR
            // directly.
            this.view.toggleVRMode();
        }
    }
}
