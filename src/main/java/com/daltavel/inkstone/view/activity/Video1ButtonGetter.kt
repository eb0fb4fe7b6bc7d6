/*
 * Lazy getter returning the video1 button from the JW Player activity layout, found anew on each
 * call.
 */
package com.daltavel.inkstone.view.activity

import android.widget.Button
import com.daltavel.inkstone.R

class Video1ButtonGetter(
        private val activity: JWPlayerActivity
) : () -> Button {
    override fun invoke() = activity.findViewById<Button>(R.id.activity_jwplayer_video1_button)
}
