/*
 * Relays every key event to the newsletter item, which must be an InlineNewsletterNodeView or the
 * cast throws, and runs email validation when the back key is released.
 */
package com.daltavel.inkstone.component.cell

import android.view.KeyEvent
import android.view.View
import com.daltavel.inkstone.component.articles.cell.InlineNewsletterNodeView

internal class BackKeyListener(
        private val cellItem: CellItem,
        private val host: EditTextValidator) : View.OnKeyListener {

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        (cellItem as InlineNewsletterNodeView).keyEventRelay.accept(event)
        if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            host.validateEmail()
        }
        // Returning false leaves the event unconsumed, so normal key handling still runs.
        return false
    }
}
