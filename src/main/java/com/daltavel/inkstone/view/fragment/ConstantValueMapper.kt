/*
 * Replaces each incoming Long with the one node root state given at construction, so every tick
 * maps to that fixed value.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.component.home.NodeRootViewModelState
import io.reactivex.functions.Function

internal class ConstantValueMapper(
    private val value: NodeRootViewModelState
) : Function<Long, NodeRootViewModelState> {

    override fun apply(it: Long): NodeRootViewModelState {
        return value
    }
}
