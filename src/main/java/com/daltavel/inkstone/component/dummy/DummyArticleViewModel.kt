/*
 * Builds a view model that adds only a field-injected Gson and a weak reference to the application
 * context to NodeContentBaseViewModel. The injected ContentManager and UserSettings go straight to
 * the base class, and the init block then fills gson.
 */
package com.daltavel.inkstone.component.dummy

import com.google.gson.Gson
import com.daltavel.inkstone.component.articles.NodeContentBaseViewModel
import com.daltavel.inkstone.manager.ContentManager
import com.daltavel.inkstone.settings.UserSettings
import com.daltavel.inkstone.util.applicationComponent
import com.daltavel.inkstone.util.applicationContext
import java.lang.ref.WeakReference
import javax.inject.Inject

class DummyArticleViewModel @Inject constructor(contentManager: ContentManager, userSettings: UserSettings) : NodeContentBaseViewModel(contentManager, userSettings) {
    @Inject lateinit var gson: Gson

    private val contextRef = WeakReference(applicationContext())

    init {
        // gson is lateinit, so any read of it during superclass construction, before this call
        // runs, throws UninitializedPropertyAccessException.
        applicationComponent.inject(this)
    }
}
