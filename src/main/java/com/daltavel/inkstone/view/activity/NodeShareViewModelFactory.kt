/*
 * Builds the node share view model from the application component for whatever class is requested;
 * the unchecked cast relies on callers asking for that type.
 */
package com.daltavel.inkstone.view.activity

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import com.daltavel.inkstone.util.applicationComponent

class NodeShareViewModelFactory(
  private val owner: NodeShareViewModelProvider
) : ViewModelProvider.Factory {

  override fun <T1 : ViewModel> create(aClass: Class<T1>): T1 {
    @Suppress("UNCHECKED_CAST")
    return owner.homeActivity.applicationComponent.nodeShareViewModel() as T1
  }
}
