/*
 * Wraps the viewer's onDismiss as a no-argument function, so invoke() and dismiss() trigger it the
 * same way.
 */
package com.daltavel.inkstone.view.fragment

import com.stfalcon.frescoimageviewer.ImageViewer

internal class ImageViewerDismissAction(private val viewer: ImageViewer) : Function0<Unit> {

    override fun invoke() {
        dismiss()
    }

    fun dismiss() {
        return viewer.onDismiss()
    }
}
