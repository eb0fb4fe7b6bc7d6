/*
 * Returns the background View behind the index text recycler from the owner's view, or null
 * without one.
 */
package com.daltavel.inkstone.view.fragment

import android.view.View
import com.daltavel.inkstone.R

internal class TextRecyclerBgLookup(private val owner: IndexFragment): (() -> View?) {

    override fun invoke(): View? {
        return owner.view?.findViewById<View>(R.id.fragment_index_text_recyclerview_bg)
    }

}
