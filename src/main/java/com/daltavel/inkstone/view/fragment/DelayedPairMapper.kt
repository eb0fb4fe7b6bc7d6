/*
 * Ignores the Long it receives and returns the pair fixed at construction; DebouncedResultMapper
 * builds one per result so that pair is emitted when its timer fires.
 */
package com.daltavel.inkstone.view.fragment

import com.gigamole.library.ShadowLayout
import com.daltavel.inkstone.component.articles.ChildNodePresentDirection
import io.reactivex.functions.Function

internal class DelayedPairMapper(
    private val pair: Pair<ChildNodePresentDirection, ShadowLayout>
) : Function<Long, Pair<ChildNodePresentDirection, ShadowLayout>> {

    override fun apply(it: Long): Pair<ChildNodePresentDirection, ShadowLayout> {
        return pair
    }
}
