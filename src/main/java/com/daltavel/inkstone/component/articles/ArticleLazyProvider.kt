/*
 * Supplies the dependency component for the view model. When the settings ask for the dummy
 * module, a new component is built from it on each call; otherwise the app's existing component is
 * returned.
 */
package com.daltavel.inkstone.component.articles

import com.daltavel.inkstone.di.component.AppComponent
import com.daltavel.inkstone.di.DummyComponentModule
import com.daltavel.inkstone.util.app
import com.daltavel.inkstone.util.applicationComponent

class ArticleLazyProvider(private val viewModel: NodeContentViewModel) : () -> AppComponent {
    override fun invoke(): AppComponent {
        return if (viewModel.settings.useDummyModule()) {
            viewModel.app().createComponent(DummyComponentModule())
        } else {
            viewModel.applicationComponent()
        }
    }
}
