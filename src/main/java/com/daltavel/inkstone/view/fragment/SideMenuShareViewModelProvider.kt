/*
 * Gets the node share view model scoped to the fragment's activity, so the side menu shares it
 * with other fragments there. The !! throws without an activity.
 */
package com.daltavel.inkstone.view.fragment

import android.arch.lifecycle.ViewModelProviders
import android.support.v4.app.Fragment
import com.daltavel.inkstone.component.home.NodeShareViewModel

class SideMenuShareViewModelProvider(private val fragment: Fragment,
                                     val sideMenuFragment: SideMenuFragment) : () -> NodeShareViewModel {

    override fun invoke(): NodeShareViewModel = ViewModelProviders.of(fragment.activity!!, SideMenuHostViewModelFactory(this))
            .get(NodeShareViewModel::class.java)

}
