/*
 * Builds a vertical spacing decoration whose third argument is the full device height truncated to
 * Int; unlike the grid version, nothing is subtracted.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.util.deviceHeight
import com.daltavel.inkstone.view.recyclerview.VerticalSpacingItemDecoration

internal class ArticleListLazy(private val owner: IndexFragment) : Function0<VerticalSpacingItemDecoration> {

    override fun invoke(): VerticalSpacingItemDecoration =
            VerticalSpacingItemDecoration(0, 0, owner.deviceHeight().toInt())
}
