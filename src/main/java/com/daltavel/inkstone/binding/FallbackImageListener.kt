package com.daltavel.inkstone.binding

import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView

class FallbackImageListener(
    private val imageView: SimpleDraweeView,
    private val imageUrl: String
) : BaseControllerListener<com.facebook.i.f.f_2>() {
    /**
     * Whenever a is called, the view reloads from imageUrl and the throwable is ignored.
     */
    override fun a(id: String?, throwable: Throwable?) = imageView.setImageURI(imageUrl)
}
