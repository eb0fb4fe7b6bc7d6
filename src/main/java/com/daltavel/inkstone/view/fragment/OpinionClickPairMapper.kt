/*
 * Maps each click to the fixed direction paired with the parent's left opinion group;
 * OpinionDirectionMapper uses it for every direction other than Left, which listens on that same
 * left group.
 */
package com.daltavel.inkstone.view.fragment

import com.gigamole.library.ShadowLayout
import com.daltavel.inkstone.component.articles.ChildNodePresentDirection
import io.reactivex.functions.Function

internal class OpinionClickPairMapper(
    private val parent: OpinionDirectionMapper,
    private val direction: ChildNodePresentDirection
) : Function<Unit, Pair<ChildNodePresentDirection, ShadowLayout>> {

    override fun apply(it: Unit): Pair<ChildNodePresentDirection, ShadowLayout> {
        return Pair(direction, parent.opinionPanel._leftOpinionGroup)
    }
}
