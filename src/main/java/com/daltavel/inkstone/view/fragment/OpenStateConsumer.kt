/*
 * Dispatches an AnnotationCellData built with a null argument to the fragment when the keyboard
 * opens; every other keyboard state is ignored.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.component.KeyboardState
import com.daltavel.inkstone.component.articles.AnnotationCellData
import io.reactivex.functions.Consumer

internal class OpenStateConsumer(private val fragment: NodeContentFragment): Consumer<KeyboardState> {
    override fun accept(openState: KeyboardState) {
        if(openState == KeyboardState.OPEN) { fragment.dispatch(AnnotationCellData(null)) }
    }
}
