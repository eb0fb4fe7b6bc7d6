/*
 * Builds a new WrapContentLinearLayoutManager with the index fragment's context on every call, so
 * each caller gets its own instance.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.view.layoutmanager.WrapContentLinearLayoutManager

internal class WrapContentLayoutManagerProvider(
        private val fragment: IndexFragment
): Function0<WrapContentLinearLayoutManager> {
    override fun invoke(): WrapContentLinearLayoutManager = WrapContentLinearLayoutManager(fragment.context)
}
