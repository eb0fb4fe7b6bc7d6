/*
 * Fetches the SimpleDraweeView with id fragment_complete_read_bonus_image_lq from the owner's
 * view, or null when no view exists.
 */
package com.daltavel.inkstone.view.fragment

import com.facebook.drawee.view.SimpleDraweeView
import com.daltavel.inkstone.R

internal class BonusImageLqLookup(private val owner: BonusReadFragment): (() -> SimpleDraweeView?) {
    override fun invoke(): SimpleDraweeView? {
        return owner.view?.findViewById<SimpleDraweeView>(R.id.fragment_complete_read_bonus_image_lq)
    }

}
