/*
 * Picks the dependency component for the root fragment: a component built with the dummy module in
 * dummy mode, otherwise the application component.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.di.component.AppComponent
import com.daltavel.inkstone.di.DummyComponentModule
import com.daltavel.inkstone.util.app
import com.daltavel.inkstone.util.applicationComponent

internal class NodeRootPresenterInit(private val fragment: NodeRootFragment) : () -> AppComponent {
    override fun invoke(): AppComponent = if (fragment.applicationComponent().userSettings().isDummyMode()) {
        // In dummy mode, createComponent runs on every call.
        fragment.app().createComponent(DummyComponentModule())
    } else {
        fragment.applicationComponent()
    }
}
