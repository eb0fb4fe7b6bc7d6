/*
 * On each Unit emission, shows the gallery overlay text and sets the info button to GONE, so the
 * button also gives up its layout space; nothing here reverses this.
 */
package com.daltavel.inkstone.component.cell

import android.view.View
import android.widget.Button
import android.widget.TextView
import io.reactivex.functions.Consumer

internal class GalleryOverlayBinder<in T>(private val galleryOverlayTextView: TextView,
                                          private val infoButton: Button) : Consumer<Unit> {
    override fun accept(unit: Unit) {
        galleryOverlayTextView.visibility = View.VISIBLE
        infoButton.visibility = View.GONE
    }

}
