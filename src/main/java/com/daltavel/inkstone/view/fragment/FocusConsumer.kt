/*
 * Forwards each focus change to shiftIndexLayout, passing the focus flag through unchanged.
 */
package com.daltavel.inkstone.view.fragment

import io.reactivex.functions.Consumer

internal class FocusConsumer(private val owner: IndexFragment): Consumer<Boolean> {
    override fun accept(hasFocus: Boolean) {
        owner.shiftIndexLayout(hasFocus)
    }

}
