/*
 * Keeps a banner in step with the image viewer by showing the current image's caption and, for
 * several images, a counter.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.model.ImageSet
import com.daltavel.inkstone.view.widget.NoticeBannerView
import com.stfalcon.frescoimageviewer.ImageViewer

internal class ImagePageChangeListener(private val images: List<ImageSet>, private val overlay: NoticeBannerView) : ImageViewer.OnImageChangeListener {

    override fun onImageChange(position: Int) {
        // Position is wrapped by the list size, e.g. position 5 with 3 images gives index 2; an
        // empty list makes the modulo throw.
        val index = position % images.size
        overlay.setTitle(images[index].caption)
        if (images.size > 1) {
            overlay.bindContent((index + 1).toString(), images.size.toString())
        }
    }
}
