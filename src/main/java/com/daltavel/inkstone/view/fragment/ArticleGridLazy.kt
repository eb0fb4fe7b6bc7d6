/*
 * Builds a vertical spacing decoration whose third argument is the device height truncated to Int,
 * minus a dimension resource in pixels.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.util.deviceHeight
import com.daltavel.inkstone.view.recyclerview.VerticalSpacingItemDecoration

internal class ArticleGridLazy(private val owner: IndexFragment) : Function0<VerticalSpacingItemDecoration> {

    override fun invoke(): VerticalSpacingItemDecoration {
        return VerticalSpacingItemDecoration(0, 0, owner.deviceHeight().toInt() - owner.resources.getDimensionPixelSize(2131100052))
    }
}
