/*
 * Turns a mailto link into an ACTION_SEND intent and starts it from the web view's context.
 */
package com.daltavel.inkstone.view.fragment

import android.content.Intent
import android.net.MailTo
import com.daltavel.inkstone.view.widget.InkstoneWebView

internal class MailToHandler(private val webView: InkstoneWebView) : (String?) -> Unit {
    override fun invoke(p1: String?): Unit = handleMailLink(p1)

    fun handleMailLink(p1: String?) {
        // A null or non-mailto string stops the chain here, so nothing is started.
        p1?.takeIf { MailTo.isMailTo(it) }
                ?.let { MailTo.parse(it) }
                ?.let { mt ->
                    Intent(Intent.ACTION_SEND).also {
                        it.type = "text/plain"
                        // EXTRA_EMAIL and EXTRA_CC take string arrays, hence the single-element
                        // wrapping.
                        it.putExtra(Intent.EXTRA_EMAIL, arrayOf(mt.to))
                        it.putExtra(Intent.EXTRA_SUBJECT, mt.subject)
                        // CC is added only when the link carries one.
                        mt.cc?.let { cc -> it.putExtra(Intent.EXTRA_CC, arrayOf(cc)) }
                        it.putExtra(Intent.EXTRA_TEXT, mt.body)
                    }
                }?.let { it ->
                    webView.context.startActivity(it)
                }
    }
}
