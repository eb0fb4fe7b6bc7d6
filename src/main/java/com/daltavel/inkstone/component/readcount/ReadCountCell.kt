/*
 * A list cell for one ranked article that shows a zero-padded page label and a read flag. It
 * republishes its own refresh event as a click that carries the cell itself. The view model
 * subscribes to articleClick and hands each cell to ArticleClickHandler.
 */
package com.daltavel.inkstone.component.readcount

import com.jakewharton.rxrelay2.PublishRelay
import com.daltavel.inkstone.component.cell.BaseDisposableCell
import com.daltavel.inkstone.model.Article
import com.daltavel.inkstone.model.ReadState
import io.reactivex.Observable
import java.util.Objects

class ReadCountCell(override var article: Article, val pageIndex: Int, val rank: Int,
                    private var readState: ReadState) : BaseDisposableCell(), ReadCountCellItem {

    private val articleClickRelay = PublishRelay.create<ReadCountCellItem>()
    override val articleClick: Observable<ReadCountCellItem> = articleClickRelay

    /**
     * The index is 0-based and the label is 1-based: index 0 gives "01", index 9 gives "10", and
     * index 99 gives "100" because the width is never truncated.
     */
    override val pageLabel: String
        get() = String.format("%02d", pageIndex + 1)

    override val isRead: Boolean
        get() = readState == ReadState.Read

    override val articleId: String?
        get() = article.id

    override fun setReadState(state: ReadState) {
        this.readState = state
        notifyPropertyChanged(11)
    }

    /**
     * The id equals the content hash, so a change of read state or title also changes the item id.
     */
    override fun itemId(): Int = contentHash()

    override fun viewType(): Int = rank

    override fun contentHash(): Int {
        return Objects.hash(viewType(), stableId(), article.id, article.title, pageIndex, rank, readState)
    }

    /**
     * A refresh counts as a click, and the cell emits itself as the payload.
     */
    override fun onRefresh() {
        articleClickRelay.accept(this)
    }
}
