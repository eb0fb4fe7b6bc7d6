/*
 * Dims a view to 30% opacity while the emitted value is true and restores full opacity when it is
 * false.
 */
package com.daltavel.inkstone.component.cell

import android.view.View
import io.reactivex.functions.Consumer

class CellAlphaConsumer(private val view:View): Consumer<Boolean> {
    override fun accept(isDown: Boolean) {
        view.alpha = if (isDown) 0.3f else 1f
    }
}
