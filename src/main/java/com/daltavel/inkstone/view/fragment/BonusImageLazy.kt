/*
 * Lazy initializer that finds the bonus image in the owner fragment's view; the non-null cast
 * throws if either is missing.
 */
package com.daltavel.inkstone.view.fragment

import com.facebook.drawee.view.SimpleDraweeView
import com.daltavel.inkstone.R

internal class BonusImageLazy(private val owner: BonusReadFragment) : () -> SimpleDraweeView {
    override fun invoke(): SimpleDraweeView {
        return owner.view?.findViewById<SimpleDraweeView>(R.id.fragment_complete_read_bonus_image_o) as
            SimpleDraweeView
    }
}
