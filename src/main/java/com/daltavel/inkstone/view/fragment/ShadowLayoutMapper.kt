/*
 * Maps each Unit event to a pair of the direction fixed at construction and the owner's right
 * opinion group.
 */
package com.daltavel.inkstone.view.fragment

import com.gigamole.library.ShadowLayout
import com.daltavel.inkstone.component.articles.ChildNodePresentDirection
import io.reactivex.functions.Function

internal class ShadowLayoutMapper(private val owner: OpinionDirectionMapper, private val articleSource: ChildNodePresentDirection) : Function<Unit, Pair<ChildNodePresentDirection, ShadowLayout>> {
    /**
     * The group is read from opinionPanel on each call, not cached.
     */
    override fun apply(it: Unit): Pair<ChildNodePresentDirection, ShadowLayout> = articleSource to owner.opinionPanel._rightOpinionGroup
}
