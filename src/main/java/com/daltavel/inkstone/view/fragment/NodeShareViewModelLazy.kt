/*
 * Fetches the NodeShareViewModel scoped to the fragment's activity through a factory built with
 * this object; throws if the fragment has no activity.
 */
package com.daltavel.inkstone.view.fragment

import android.arch.lifecycle.ViewModelProviders
import android.support.v4.app.Fragment
import com.daltavel.inkstone.component.home.NodeShareViewModel

class NodeShareViewModelLazy(private val fragment: Fragment, val owner: IndexFragment) : Function0<NodeShareViewModel> {

    override fun invoke(): NodeShareViewModel =
            ViewModelProviders.of(fragment.activity!!, NodeShareViewModelFactory(this)).get(NodeShareViewModel::class.java)
}
