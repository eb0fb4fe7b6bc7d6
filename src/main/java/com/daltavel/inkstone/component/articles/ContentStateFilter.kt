/*
 * Lets through only Loaded, Empty, Error and Loading states; any other state, such as Initial, is
 * dropped.
 */
package com.daltavel.inkstone.component.articles

import com.daltavel.inkstone.model.DataLoadState
import com.daltavel.inkstone.model.Node
import io.reactivex.functions.Predicate

internal object ContentStateFilter : Predicate<DataLoadState<Node>> {
    override fun test(it: DataLoadState<Node>): Boolean {
        return it is DataLoadState.Loaded || it is DataLoadState.Empty || it is DataLoadState.Error || it is DataLoadState.Loading
    }
}
