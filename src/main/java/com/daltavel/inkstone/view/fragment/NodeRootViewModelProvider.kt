/*
 * Gets the NodeRootViewModel stored for the given fragment, creating it through
 * NodeRootViewModelFactory only when none is stored yet; later calls return that same instance.
 */
package com.daltavel.inkstone.view.fragment

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProviders
import android.support.v4.app.Fragment
import com.daltavel.inkstone.component.home.NodeRootViewModel

class NodeRootViewModelProvider(private val fragment: Fragment, val nodeRoot: NodeRootFragment) : () -> ViewModel {
    override fun invoke(): ViewModel = ViewModelProviders.of(fragment, NodeRootViewModelFactory(this)).get(NodeRootViewModel::class.java)
}
