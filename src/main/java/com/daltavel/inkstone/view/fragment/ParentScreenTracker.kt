/*
 * Consumer for a child node's open state: when opened it dispatches an annotation cell holding
 * null to the content fragment, otherwise it tracks the screen again.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.component.articles.AnnotationCellData
import io.reactivex.functions.Consumer

internal class ParentScreenTracker(private val fragment: NodeContentFragment) : Consumer<Boolean> {
    override fun accept(isOpened: Boolean) {
        timber.log.Timber.d("Resume parent GA screen from child node; isOpened = $isOpened")
        if (isOpened) {
            fragment.dispatch(AnnotationCellData(null))
        } else {
            fragment.viewModel.trackScreen()
        }
    }
}
