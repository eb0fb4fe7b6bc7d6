/*
 * Ignores the incoming Long and always returns the LoadingNode it was built with.
 */
package com.daltavel.inkstone.component.articles

import io.reactivex.functions.Function

internal class ConstantViewModelMapper(private val viewModel: LoadingNode) :
    Function<Long, LoadingNode> {
    override fun apply(it: Long): LoadingNode {
        return viewModel
    }
}
