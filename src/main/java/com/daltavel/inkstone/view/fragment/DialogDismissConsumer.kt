/*
 * Dismisses the bonus-read dialog each time its stream emits an event.
 */
package com.daltavel.inkstone.view.fragment

import io.reactivex.functions.Consumer

class DialogDismissConsumer(private val dialog: BonusReadFragment) : Consumer<Unit> {

    override fun accept(t: Unit) {
        dialog.dismiss()
    }

}
