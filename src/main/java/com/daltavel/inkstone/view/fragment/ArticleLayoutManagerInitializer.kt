/*
 * Builds a WrapContentLinearLayoutManager from the owning IndexFragment's context, returning a
 * fresh instance on every call.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.view.layoutmanager.WrapContentLinearLayoutManager

internal class ArticleLayoutManagerInitializer(private val owner: IndexFragment): (() -> WrapContentLinearLayoutManager) {

    override fun invoke(): WrapContentLinearLayoutManager {
        return WrapContentLinearLayoutManager(owner.context)
    }

}
