package com.daltavel.inkstone.view.fragment

import com.stfalcon.frescoimageviewer.d_2

/**
 * Wraps the viewer's onDismiss so it can be passed as a plain function.
 */
private class ImageViewerDismissAction(private val viewer: d_2) : Function0<Unit> {

    override fun invoke() {
        dismiss()
    }

    fun dismiss() {
        return viewer.onDismiss()
    }
}
