/*
 * Supplies the node share view model from the owner's application component for any requested
 * class, casting it to T without checking aClass.
 */
package com.daltavel.inkstone.view.fragment

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import com.daltavel.inkstone.util.applicationComponent

class NodeShareViewModelFactory(private val fragment: NodeShareViewModelLazy) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(aClass: Class<T>): T {
        return fragment.owner.applicationComponent().nodeShareViewModel() as T
    }
}
