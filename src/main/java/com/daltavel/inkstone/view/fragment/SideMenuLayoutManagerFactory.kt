/*
 * Creates a new wrap-content linear layout manager from the side menu fragment's context each time
 * it is invoked.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.view.layoutmanager.WrapContentLinearLayoutManager

internal class SideMenuLayoutManagerFactory(private val fragment: SideMenuFragment) : () -> WrapContentLinearLayoutManager {

    override fun invoke(): WrapContentLinearLayoutManager {
        return WrapContentLinearLayoutManager(fragment.context)
    }
}
