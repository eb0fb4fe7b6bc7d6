/*
 * Supplies the dependency component for the node root model. A saved issue gets a component that
 * the app builds with a dummy module, and any other issue gets the one from getComponentProvider.
 */
package com.daltavel.inkstone.component.home

import com.daltavel.inkstone.di.component.AppComponent
import com.daltavel.inkstone.di.DummyComponentModule
import com.daltavel.inkstone.util.getComponentProvider
import com.daltavel.inkstone.util.app

class IssueProvider(private val model: NodeRootViewModel): () -> AppComponent {

    override fun invoke(): AppComponent = if (model.issueLoader.isSavedIssue) {
        val dummyComponentModule = DummyComponentModule()
        model.app().getComponent(dummyComponentModule)
    } else {
        getComponentProvider(model)
    }

}
