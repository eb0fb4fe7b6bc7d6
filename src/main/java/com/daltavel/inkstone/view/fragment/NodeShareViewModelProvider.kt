/*
 * Returns the NodeShareViewModel scoped to the fragment's activity, created through a factory that
 * reads the application component from factoryHolder; throws if the activity is null.
 */
package com.daltavel.inkstone.view.fragment

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProviders
import android.support.v4.app.Fragment
import com.daltavel.inkstone.component.home.NodeShareViewModel

internal class NodeShareViewModelProvider(
        private val fragment: Fragment,
        val factoryHolder: OpinionOverlayFragment
) : () -> NodeShareViewModel {
    override fun invoke() =
            ViewModelProviders.of(
                    fragment.activity!!,
                    NodeShareViewModelFactory2(this))[NodeShareViewModel::class.java]
}
