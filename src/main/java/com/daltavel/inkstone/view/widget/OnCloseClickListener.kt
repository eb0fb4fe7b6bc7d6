/*
 * Adapts a no-argument function to a click listener, running it on every click and ignoring the
 * clicked view.
 */
package com.daltavel.inkstone.view.widget

import android.view.View

internal class OnCloseClickListener(private val action: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View?) {
        action()
    }
}
