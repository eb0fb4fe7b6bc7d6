package com.daltavel.inkstone.component.cell

import android.view.View
import com.daltavel.inkstone.component.articles.cell.ArticleCardModel
import com.daltavel.inkstone.config.LayoutDimens
import io.reactivex.functions.Predicate

/**
 * Passes a click only when the item's tag differs from LayoutDimens.emptyViewTag. The item
 * must be an ArticleCardModel.
 */
internal class ArticleClickFilter(private val item: CellItem) : Predicate<View> {

    override fun test(it: View): Boolean = (item as ArticleCardModel).getTag() != LayoutDimens.emptyViewTag
}
