/*
 * Supplies UserSettings on demand by asking the model's application component on each call.
 * Nothing is cached between calls.
 */
package com.daltavel.inkstone.component.sidemenu

import com.daltavel.inkstone.settings.UserSettings
import com.daltavel.inkstone.util.applicationComponent

internal class SideMenuComponentProvider(model: SideMenuViewModel) : () -> UserSettings {

    private val model = model

    override fun invoke(): UserSettings {
        return model.applicationComponent.userSettings()
    }
}
