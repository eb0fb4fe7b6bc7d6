package com.daltavel.inkstone.view.fragment

import com.gigamole.library.ShadowLayout
import com.daltavel.inkstone.component.articles.ChildNodePresentDirection
import d.a.Observable
import d.a.c.Function
import app.adapters.VoidToUnit
import b.d.a.c.RxView

internal class OpinionDirectionMapper(
    val opinionPanel: OpinionOverlayFragment
) : Function<ChildNodePresentDirection, Observable<Pair<ChildNodePresentDirection, ShadowLayout>>> {

    override fun apply(direction: ChildNodePresentDirection): Observable<Pair<ChildNodePresentDirection, ShadowLayout>> {
        // Left listens to clicks on the right group, and any other direction listens to the left
        // group; every click becomes a pair carrying the direction.
        return when (direction) {
            is ChildNodePresentDirection.Left -> RxView.clicks(opinionPanel._rightOpinionGroup)
                .map(VoidToUnit)
                .map(ShadowLayoutMapper(this, direction))

            else -> RxView.clicks(opinionPanel._leftOpinionGroup)
                .map(VoidToUnit)
                .map(OpinionClickPairMapper(this, direction))
        }
    }
}
