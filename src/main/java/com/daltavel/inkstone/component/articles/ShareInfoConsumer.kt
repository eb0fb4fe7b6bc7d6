/*
 * Writes a share count into the ArticleInfoView cell it was built with.
 */
package com.daltavel.inkstone.component.articles

import com.daltavel.inkstone.component.cell.CellItem
import com.daltavel.inkstone.model.FacebookShareInfo
import com.daltavel.inkstone.util.Optional
import io.reactivex.functions.Consumer

class ShareInfoConsumer(private val component: CellItem) : Consumer<Optional<FacebookShareInfo>> {

    /**
     * An empty Optional shows 0; the cell must be an ArticleInfoView, or the cast throws
     * ClassCastException.
     */
    override fun accept(e: Optional<FacebookShareInfo>) {
        (component as ArticleInfoView).setCountLabel(if (e.isNullValue) 0 else e.requireValue().count)
    }
}
