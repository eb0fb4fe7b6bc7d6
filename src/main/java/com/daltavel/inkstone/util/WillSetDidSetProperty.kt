/*
 * Property delegate that calls willSetAction before each assignment and didSetAction after it,
 * without the old or new values; beforeChange always returns true, so no assignment is refused.
 */
package com.daltavel.inkstone.util

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class WillSetDidSetProperty<T>(private val willSetAction: () -> Unit,
                                       private val didSetAction: () -> Unit,
                                       value: T) : ObservableProperty<T>(value) {
    override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
        didSetAction()
    }

    override fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T): Boolean {
        willSetAction()
        return true
    }
}
