/*
 * Turns a presentation direction into a stream of click pairs from the opinion overlay: the
 * direction picks which opinion group is watched, and each click becomes a pair of that direction
 * and a shadow layout.
 */
package com.daltavel.inkstone.view.fragment

import com.gigamole.library.ShadowLayout
import com.daltavel.inkstone.component.articles.ChildNodePresentDirection
import io.reactivex.Observable
import io.reactivex.functions.Function
import app.adapters.UnitConsumer
import com.jakewharton.rxbinding2.view.RxView

internal class OpinionDirectionMapper(
    val opinionPanel: OpinionOverlayFragment
) : Function<ChildNodePresentDirection, Observable<Pair<ChildNodePresentDirection, ShadowLayout>>> {

    override fun apply(direction: ChildNodePresentDirection): Observable<Pair<ChildNodePresentDirection, ShadowLayout>> {
        // Left watches the right group and maps through ShadowLayoutMapper; any other direction
        // watches the left group and pairs through OpinionClickPairMapper.
        return when (direction) {
            is ChildNodePresentDirection.Left -> RxView.clicks(opinionPanel._rightOpinionGroup)
                .map(UnitConsumer)
                .map(ShadowLayoutMapper(this, direction))

            else -> RxView.clicks(opinionPanel._leftOpinionGroup)
                .map(UnitConsumer)
                .map(OpinionClickPairMapper(this, direction))
        }
    }
}
