package com.daltavel.inkstone.component.cell

import io.reactivex.functions.Function

/**
 * Ignores the emitted Boolean and emits owner.rightTabIndex as evaluated at emission time.
 */
internal class MarginMapper(private val owner: TabbedCell) : Function<Boolean, Int> {

    override fun apply(it: Boolean): Int = owner.rightTabIndex
}
