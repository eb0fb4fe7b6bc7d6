/*
 * Listens to device orientation. While a video plays and the activity is locked to portrait, it
 * switches the activity to full-sensor rotation.
 */
package com.daltavel.inkstone.view.fragment

import android.content.Context
import android.content.pm.ActivityInfo
import android.view.OrientationEventListener

class NodeOrientationListener(private val fragment: NodeContentFragment,
                              context: Context,
                              rate: Int) : OrientationEventListener(context, rate) {

    // Unlocks rotation once the device is held upright while a video plays in portrait
    override fun onOrientationChanged(orientation: Int) {
        // Events that arrive after the fragment is detached are ignored.
        val activity = fragment.activity ?: return
        // Upright means within 10 degrees of 0, such as 5 or 355. Exactly 10 or 350 does not
        // count, and an unknown orientation is excluded.
        if (fragment._hasVideoPlaying
                && activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                && orientation != OrientationEventListener.ORIENTATION_UNKNOWN
                && (orientation < 10 || orientation > 350)) {
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        }
    }

}
