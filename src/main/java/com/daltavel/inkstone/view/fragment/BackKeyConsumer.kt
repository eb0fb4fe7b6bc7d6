/*
 * Collapses the index layout when the back key is released; key-down events and other keys have no
 * effect.
 */
package com.daltavel.inkstone.view.fragment

import android.view.KeyEvent
import io.reactivex.functions.Consumer

internal class BackKeyConsumer(private val fragment: IndexFragment): Consumer<KeyEvent> {
    override fun accept(keyEvent: KeyEvent) {
        if(keyEvent.action == KeyEvent.ACTION_UP && keyEvent.keyCode == KeyEvent.KEYCODE_BACK) {
            fragment.shiftIndexLayout(false)
        }
    }

}
