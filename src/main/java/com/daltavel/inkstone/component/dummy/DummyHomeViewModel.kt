/*
 * Adds the HomeIndexView interface to DummyContentViewModel with no members of its own, forwarding
 * both injected dependencies unchanged.
 */
package com.daltavel.inkstone.component.dummy

import com.daltavel.inkstone.component.home.HomeIndexView
import com.daltavel.inkstone.manager.ContentManager
import com.daltavel.inkstone.settings.UserSettings
import javax.inject.Inject

class DummyHomeViewModel @Inject constructor(contentManager: ContentManager, userSettings: UserSettings) : DummyContentViewModel(contentManager, userSettings), HomeIndexView {
}
