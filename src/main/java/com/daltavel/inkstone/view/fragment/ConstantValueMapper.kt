package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.component.home.NodeRootState
import d.a.c.Function

internal class ConstantValueMapper(
    private val value: NodeRootState
) : Function<Long, NodeRootState> {

    override fun apply(it: Long): NodeRootState {
        // Every Long maps to the same state given at construction.
        return value
    }
}
