/*
 * Lazy getter that looks up the JW Player VR video view in the activity's layout each time it is
 * invoked.
 */
package com.daltavel.inkstone.view.activity

import com.longtailvideo.jwplayer.vr.JWVrVideoView
import com.daltavel.inkstone.R

class PlayerViewGetter(
        private val activity: JWPlayerActivity
) : () -> JWVrVideoView {
    override fun invoke() = activity.findViewById<JWVrVideoView>(R.id.activity_jwplayer_playerview)
}
