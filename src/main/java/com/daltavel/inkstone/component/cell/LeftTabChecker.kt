/*
 * Checks the wrapped left tab radio button on every Unit event it receives.
 */
package com.daltavel.inkstone.component.cell

import android.support.v7.widget.AppCompatRadioButton

internal class LeftTabChecker(private val leftTab: AppCompatRadioButton) : io.reactivex.functions.Consumer<Unit> {
    override fun accept(t: Unit) {
        leftTab.isChecked = true
    }

}
