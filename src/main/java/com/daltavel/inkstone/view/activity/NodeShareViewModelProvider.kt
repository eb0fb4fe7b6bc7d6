/*
 * Returns the node share view model scoped to the given activity; the provider reuses an existing
 * instance and calls the factory only when none exists yet.
 */
package com.daltavel.inkstone.view.activity

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProviders
import android.support.v4.app.FragmentActivity
import com.daltavel.inkstone.component.home.NodeShareViewModel

class NodeShareViewModelProvider(
  private val activity: FragmentActivity,
  val homeActivity: HomeActivity
) : () -> ViewModel {
  override fun invoke(): ViewModel {
    return ViewModelProviders.of(activity, NodeShareViewModelFactory(this)).get(NodeShareViewModel::class.java)
  }
}
