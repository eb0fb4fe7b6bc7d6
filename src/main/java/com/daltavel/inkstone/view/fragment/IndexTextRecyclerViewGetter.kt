/*
 * Returns the index fragment's cached text list view cast to HomeTextRecyclerView; the cast throws
 * if the lookup gives null or another view type.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.R
import com.daltavel.inkstone.view.recyclerview.HomeTextRecyclerView

internal class IndexTextRecyclerViewGetter(private val owner: IndexFragment
) :
        Function0<HomeTextRecyclerView> {
    override fun invoke(): HomeTextRecyclerView =
            owner.findCachedViewById(R.id.fragment_index_text_recyclerview) as HomeTextRecyclerView
}
