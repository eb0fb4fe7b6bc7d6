/*
 * Handles a notification switch change by saving the value to user settings first, then publishing
 * it on the view model's relay.
 */
package com.daltavel.inkstone.component.sidemenu

import io.reactivex.functions.Consumer

internal class SideMenuToggleConsumer(private val viewModel: SideMenuViewModel, private val position: Int) : Consumer<Boolean> {

    override fun accept(aBoolean: Boolean) {
        viewModel.userSettings.setNotificationEnabled(aBoolean)
        viewModel.notificationDidChangeRelay.accept(aBoolean)
    }
}
