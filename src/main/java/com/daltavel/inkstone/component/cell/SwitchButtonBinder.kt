/*
 * Runs NotificationSwitchItem.animateSwitch on the bound button for each Boolean from the toggle
 * stream: true animates to on, false to off.
 */
package com.daltavel.inkstone.component.cell

import android.widget.Button
import io.reactivex.functions.Consumer

internal class SwitchButtonBinder<in T>(private val notificationSwitchItem: NotificationSwitchItem,
                                        private val switchButton: Button)
    : Consumer<Boolean> {
    override fun accept(visible: Boolean) {
        notificationSwitchItem.animateSwitch(switchButton, visible)
    }
}
