/*
 * Handles a WebView SSL error by hiding the loading indicator, showing the error view and
 * subscribing to its two buttons. Cancel rejects the load through the handler, marks the web view
 * as having had an SSL error, and reports the primary error code through onPageError with an empty
 * message. OK lets the load proceed, fires onPageStarted for the same link and hides the error
 * view.
 */
package com.daltavel.inkstone.component.cell

import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.jakewharton.rxbinding2.view.clicks
import com.daltavel.inkstone.binding.BindingViewHolder
import com.daltavel.inkstone.view.widget.InkstoneWebView
import timber.log.Timber

class SslErrorController(private val loadingIndicator: LinearLayout,
                         private val sslErrorView: RelativeLayout,
                         private val sslErrorViewCancelButton: TextView,
                         private val webView: InkstoneWebView,
                         private val disposables: BindingViewHolder<*>,
                         private val sslErrorViewOkButton: TextView
) : (String?, SslErrorHandler?, SslError?) -> Unit {

    override fun invoke(link: String?, handler: SslErrorHandler?, error: SslError?) {
        onSslError(link, handler, error)
    }

    private fun onSslError(link: String?, handler: SslErrorHandler?, error: SslError?) {
        Timber.d("onSSLError $link, ${error?.primaryError}")
        loadingIndicator.visibility = View.GONE
        sslErrorView.visibility = View.VISIBLE
        // Subscriptions are added on each call and live until the holder's disposeBag is cleared.
        disposables.disposeBag.add(
            sslErrorViewCancelButton.clicks().subscribe {
                handler?.cancel()
                webView.hadSSLError = true
                webView.onPageError?.invoke(link, error?.primaryError, "")
            }
        )
        disposables.disposeBag.add(
            sslErrorViewOkButton.clicks().subscribe {
                handler?.proceed()
                webView.onPageStarted?.invoke(link)
                sslErrorView.visibility = View.GONE
            }
        )
    }

}
