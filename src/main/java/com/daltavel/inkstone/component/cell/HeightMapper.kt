/*
 * Ignores the emitted Boolean and emits owner.selectedIndex as read at emission time.
 */
package com.daltavel.inkstone.component.cell

import io.reactivex.functions.Function

internal class HeightMapper(private val owner: TabbedCell) : Function<Boolean, Int> {

    override fun apply(it: Boolean): Int = owner.selectedIndex
}
