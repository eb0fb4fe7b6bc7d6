/*
 * Locks the given activity back to portrait when the image viewer is dismissed, undoing the
 * full-sensor orientation set when the viewer opened.
 */
package com.daltavel.inkstone.view.fragment

import android.content.pm.ActivityInfo
import android.support.v4.app.FragmentActivity
import com.stfalcon.frescoimageviewer.ImageViewer

internal class OrientationResetListener(
        private val activity: FragmentActivity
) : ImageViewer.OnDismissListener {
    override fun onDismiss() {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
