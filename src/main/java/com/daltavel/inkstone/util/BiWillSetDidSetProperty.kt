/*
 * Property delegate that passes the old and new values to willSetAction before each assignment and
 * to didSetAction after it; beforeChange always returns true, so no assignment is refused.
 */
package com.daltavel.inkstone.util

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class BiWillSetDidSetProperty<T>(private val willSetAction: (T, T) -> Unit,
                               private val didSetAction: (T, T) -> Unit,
                               value: T) : ObservableProperty<T>(value) {
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        didSetAction(oldValue, newValue)
    }

    override fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T): Boolean {
        willSetAction(oldValue, newValue)
        return true
    }
}
