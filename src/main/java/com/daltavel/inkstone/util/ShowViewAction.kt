/*
 * Makes a view visible but fully transparent, so a later fade can raise its alpha from 0.
 */
package com.daltavel.inkstone.util

import android.view.View

internal object ShowViewAction : (View) -> Unit {
    private fun showView(view: View) {
        with(view) {
            visibility = View.VISIBLE
            alpha = 0f
        }
    }

    override fun invoke(view: View) {
        showView(view)
    }
}
