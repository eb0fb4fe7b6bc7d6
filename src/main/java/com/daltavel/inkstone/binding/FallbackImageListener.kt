package com.daltavel.inkstone.binding

import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo

class FallbackImageListener(
    private val imageView: SimpleDraweeView,
    private val imageUrl: String
) : BaseControllerListener<ImageInfo>() {
    /**
     * Whenever onFailure is called, the view reloads from imageUrl and the throwable is ignored.
     */
    override fun onFailure(id: String?, throwable: Throwable?) = imageView.setImageURI(imageUrl)
}
