/*
 * Resolves the article index layout from the fragment's cached views when invoked; the cast throws
 * if the lookup returns null.
 */
package com.daltavel.inkstone.view.fragment

import android.widget.RelativeLayout
import com.daltavel.inkstone.R

internal class ArticleIndexLayoutLazy(private val owner: IndexFragment) : Function0<RelativeLayout> {

    override fun invoke(): RelativeLayout =
            owner.findCachedViewById(R.id.layout_article_index) as RelativeLayout
}
