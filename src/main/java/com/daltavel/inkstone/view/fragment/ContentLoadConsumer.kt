package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.util.emit
import io.reactivex.functions.Consumer

internal class ContentLoadConsumer(private val fragment: NodeContentFragment):
        Consumer<Pair<String, b.d.a.b.b.a.b_2>> {
    override fun accept(it: Pair<String, b.d.a.b.b.a.b_2>) {
        val bean = it.second
        // Pages other than the current one are ignored.
        if (!fragment.isCurrentPage()) return
        fragment.lastPageIndex += bean.b()
        // Zero counts as down; for example, index 3 plus -2 gives 1 and scrolls up.
        if (bean.b() >= 0) {
            emit(fragment.scrollViewModel.scrollDown())
        } else {
            emit(fragment.scrollViewModel.scrollUp())
        }
        fragment.scrollViewModel
                .scrollOffset()
                .accept(fragment.lastPageIndex)
    }
}
