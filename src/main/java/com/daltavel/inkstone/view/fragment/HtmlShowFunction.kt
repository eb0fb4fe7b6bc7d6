/*
 * Makes the loading view visible; HtmlLoadConsumer and HtmlRevealFunction hide it again.
 */
package com.daltavel.inkstone.view.fragment

import android.view.View

internal class HtmlShowFunction(private val fragment: HTMLContentFragment) : (String?) -> Unit {
    override fun invoke(p1: String?) = showContent(p1)

    fun showContent(p1: String?) {
        fragment.loadingView.visibility = View.VISIBLE
    }
}
