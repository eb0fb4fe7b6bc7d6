/*
 * Forwards each tick to the dialog presenter's onTick, ignoring the tick's value.
 */
package com.daltavel.inkstone.view.fragment

import io.reactivex.functions.Consumer

class DialogTickConsumer(private val dialog: BonusReadFragment) : Consumer<Long> {

    override fun accept(t: Long?) {
        dialog.presenter.onTick()
    }

}
