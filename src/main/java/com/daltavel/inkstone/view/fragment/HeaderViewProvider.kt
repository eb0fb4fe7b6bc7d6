/*
 * Returns the index fragment's header child view, looked up anew on each call, and the result can
 * be null.
 */
package com.daltavel.inkstone.view.fragment

import android.view.View
import com.daltavel.inkstone.R

internal class HeaderViewProvider(
        private val fragment: IndexFragment
): Function0<View?>{
    override fun invoke(): View? = fragment.findChildView(R.id.fragment_index_header_view)
}
