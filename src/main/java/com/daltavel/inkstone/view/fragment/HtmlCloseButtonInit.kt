/*
 * Resolves the HTML fragment's close button from its cached views as a nullable TextView.
 */
package com.daltavel.inkstone.view.fragment

import android.widget.TextView
import com.daltavel.inkstone.R

internal class HtmlCloseButtonInit(private val fragment: HTMLContentFragment) : () -> TextView? {
    override fun invoke(): TextView? = fragment.findCachedViewById(R.id.btn_close) as TextView?
}
