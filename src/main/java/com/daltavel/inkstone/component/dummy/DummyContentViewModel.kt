/*
 * Same pattern as the article variant, but built on IssuePresenter plus IndexModelIO. The class is
 * open so DummyHomeViewModel can extend it; the constructor passes ContentManager and the kept
 * _userSettings to IssuePresenter.
 */
package com.daltavel.inkstone.component.dummy

import com.google.gson.Gson
import com.daltavel.inkstone.component.index.IndexModelIO
import com.daltavel.inkstone.component.index.IssuePresenter
import com.daltavel.inkstone.manager.ContentManager
import com.daltavel.inkstone.settings.UserSettings
import com.daltavel.inkstone.util.applicationComponent
import com.daltavel.inkstone.util.applicationContext
import java.lang.ref.WeakReference
import javax.inject.Inject

open class DummyContentViewModel @Inject constructor(contentManager: ContentManager, private val _userSettings: UserSettings) : IssuePresenter(contentManager, _userSettings), IndexModelIO {
    @Inject lateinit var gson: Gson

    private val contextRef = WeakReference(applicationContext())

    init {
        // Fills the lateinit gson field; reading gson earlier, including from superclass
        // initialisation, throws UninitializedPropertyAccessException.
        applicationComponent.inject(this)
    }
}
