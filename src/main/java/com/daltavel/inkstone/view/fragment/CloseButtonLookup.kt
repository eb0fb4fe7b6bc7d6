/*
 * Looks up the close button TextView in the read-count page fragment's view, or null without one.
 */
package com.daltavel.inkstone.view.fragment

import android.widget.TextView
import com.daltavel.inkstone.R

internal class CloseButtonLookup(private val owner: ReadCountPageFragment): (() -> TextView?) {
    override fun invoke(): TextView? {
        return owner.view?.findViewById<TextView>(R.id.btn_close)
    }

}
