/*
 * Ignores the emitted value and dispatches an empty AnnotationCellData to the fragment on every
 * emission.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.component.articles.AnnotationCellData
import io.reactivex.functions.Consumer

internal class ArticleLoadConsumer(private val fragment: NodeContentFragment): Consumer<Any> {
    override fun accept(t: Any) {
        fragment.dispatch(AnnotationCellData())
    }

}
