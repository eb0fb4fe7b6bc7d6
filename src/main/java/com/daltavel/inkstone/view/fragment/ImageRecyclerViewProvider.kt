/*
 * Looks up the index fragment's image RecyclerView anew on each call and casts it, so that view
 * must exist when invoked.
 */
package com.daltavel.inkstone.view.fragment

import android.support.v7.widget.RecyclerView
import com.daltavel.inkstone.R

internal class ImageRecyclerViewProvider(
        private val fragment: IndexFragment
): Function0<RecyclerView>{
    override fun invoke(): RecyclerView = fragment.findChildView(R.id.fragment_index_image_recyclerview) as RecyclerView
}
