/*
 * For one present direction, returns the click directions from both sources merged into one
 * stream, each mapped by DirectionPairMapper into a pair with that present direction.
 */
package com.daltavel.inkstone.component.articles.opinionNode

import com.daltavel.inkstone.component.articles.ChildNodePresentDirection
import io.reactivex.Observable
import io.reactivex.functions.Function

class PresentDirectionMapper(val firstSource: Observable<ChildNodePresentDirection>, val secondSource: Observable<ChildNodePresentDirection>) : Function<ChildNodePresentDirection, Observable<Pair<ChildNodePresentDirection, ChildNodePresentDirection>>> {
    override fun apply(direction: ChildNodePresentDirection): Observable<Pair<ChildNodePresentDirection, ChildNodePresentDirection>> {
        // The merge emits clicks from either source in the order they arrive.
        return firstSource.mergeWith(secondSource).map(DirectionPairMapper(direction))
    }
}
