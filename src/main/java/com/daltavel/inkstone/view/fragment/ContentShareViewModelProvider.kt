/*
 * Supplies the node share view model scoped to the fragment's activity, so fragments of that
 * activity share one instance. The factory is used only when none exists yet.
 */
package com.daltavel.inkstone.view.fragment

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProviders
import android.support.v4.app.Fragment
import com.daltavel.inkstone.component.home.NodeShareViewModel

class ContentShareViewModelProvider(private val fragment: Fragment,
                                    val contentFragment: NodeContentFragment) : () -> ViewModel {

    /**
     * The !! throws if the fragment is not attached to an activity.
     */
    override fun invoke(): ViewModel = ViewModelProviders.of(fragment.activity!!, ContentShareViewModelFactory(this))
            .get(NodeShareViewModel::class.java)

}
