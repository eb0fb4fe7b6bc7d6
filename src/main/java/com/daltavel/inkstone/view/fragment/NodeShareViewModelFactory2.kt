/*
 * A factory that ignores the requested class and returns the application component's node share
 * view model, cast without a check to the requested type.
 */
package com.daltavel.inkstone.view.fragment

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import com.daltavel.inkstone.util.applicationComponent

internal class NodeShareViewModelFactory2(
        private val factoryHolder: NodeShareViewModelProvider
) : ViewModelProvider.Factory {
    override fun <T1 : ViewModel> create(aClass: Class<T1>) =
            factoryHolder.factoryHolder.applicationComponent()
                    .nodeShareViewModel() as T1
}
