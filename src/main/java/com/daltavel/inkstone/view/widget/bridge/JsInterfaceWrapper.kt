package com.daltavel.inkstone.view.widget.bridge

import android.webkit.JavascriptInterface

/**
 * Bridge object the page script calls as updateDimension(width, height); it hands the size to the
 * listener.
 */
class JsInterfaceWrapper(private val listener: Listener) {

    interface Listener {
        fun onSizeChanged(width: Int, height: Int)
    }

    @JavascriptInterface
    fun updateDimension(width: Int, height: Int) {
        listener.onSizeChanged(width, height)
    }
}
