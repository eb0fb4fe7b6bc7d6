package com.daltavel.inkstone.component.articles.opinionNode

import com.daltavel.inkstone.component.articles.ChildNodePresentDirection
import io.reactivex.functions.Function

/**
 * Pairs the present direction given at construction (first) with each click direction (second).
 */
class DirectionPairMapper(private val presentDirection: ChildNodePresentDirection) : Function<ChildNodePresentDirection, Pair<ChildNodePresentDirection, ChildNodePresentDirection>> {
    override fun apply(clickDirection: ChildNodePresentDirection) = Pair(presentDirection, clickDirection)
}
