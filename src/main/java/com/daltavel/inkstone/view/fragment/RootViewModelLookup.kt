/*
 * Fetches the router from the root fragment's router provider anew on each call rather than
 * holding it.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.base.support.InkstoneRouter

internal class RootViewModelLookup(private val fragment: NodeRootFragment) : () -> InkstoneRouter {

    override fun invoke(): InkstoneRouter {
        return fragment.routerProvider.router()
    }
}
