/*
 * Forwards WebView page events to the callbacks held on owner.webView, keeping per-page state
 * between them. onPageStarted records startedUrl and clears that state. Errors from both
 * onReceivedError overloads pass through reportPageError, which marks the page failed only when
 * the failing URL equals startedUrl. While a failure is recorded, onPageFinished is not forwarded.
 * Navigations from a tap or user gesture go to openDeepLink instead of loading in the WebView.
 */
package com.daltavel.inkstone.view.widget

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.daltavel.inkstone.util.openDeepLink
import logging.core.Logger

class InkstoneWebViewClient(private val owner: InkstoneWebViewSetup) : WebViewClient() {

    /**
     * Set only by reportPageError for the started page; cleared by onPageStarted or by a later
     * error on any other URL.
     */
    private var failedUrl: String? = null
    private var startedUrl: String? = null
    private var firstResourceLoaded: Boolean = false

    /**
     * An error whose URL differs from startedUrl is only logged and resets failedUrl to null, so
     * onPageFinished is forwarded again for that page.
     */
    private fun reportPageError(webView: WebView?, url: String?, errorCode: Int?, message: String?) {
        Logger.log("failingUrl: $url, errorCode: $errorCode, description: $message")
        if (startedUrl == url) {
            failedUrl = url
            owner.webView.onPageError?.invoke(url, errorCode, message)
        } else {
            failedUrl = null
        }
    }

    override fun onReceivedError(webView: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(webView, errorCode, description, failingUrl)
        // Reports the WebView's current URL, not failingUrl, so the startedUrl check compares
        // against the page being shown. From M on, the other overload reports instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            reportPageError(webView, owner.webView.url, errorCode, description)
        }
    }

    /**
     * State is reset before the callback runs, so each new load starts with no failure recorded
     * and no resource seen.
     */
    override fun onPageStarted(webview: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(webview, url, favicon)
        failedUrl = null
        firstResourceLoaded = false
        startedUrl = url
        owner.webView.onPageStarted?.invoke(url)
    }

    /**
     * For a page with a recorded error, the error callback is the only completion signal.
     */
    override fun onPageFinished(webview: WebView?, url: String?) {
        super.onPageFinished(webview, url)
        if (failedUrl == null) {
            owner.webView.onPageFinished?.invoke(url)
        }
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
        owner.webView.onLoadResource?.invoke(url)
        // Fires once per page: if a page loads a.css then b.js, onLoadResource runs twice and
        // onLoadFirstResource only for a.css.
        if (!firstResourceLoaded) {
            firstResourceLoaded = true
            owner.webView.onLoadFirstResource?.invoke(url)
        }
    }

    /**
     * A hitTestResult type above 0, meaning anything but HitTestResult.UNKNOWN_TYPE, counts as a
     * navigation from a tap. Returning true keeps the WebView from loading it, while false lets it
     * load normally.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        view?.hitTestResult?.let { hitTestResult ->
            if (hitTestResult.type > 0) {
                url?.let {
                    owner.webView.context.openDeepLink(it)
                }
                owner.webView.shouldOverrideUrlLoading?.invoke(url)
                return true
            }
        }
        return false
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // A null request or url gives the string "null" here, which cannot equal a real
        // startedUrl, so the error is treated as a subresource error.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            reportPageError(view, request?.url.toString(), error?.errorCode, error?.description.toString())
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        request?.let {
            // hasGesture marks a request started by a user gesture; only those are handed to
            // openDeepLink and the callback, and true stops the WebView loading them.
            if (it.hasGesture()) {
                val url = it.url?.toString()
                url?.let {
                    owner.webView.context.openDeepLink(url)
                }
                owner.webView.shouldOverrideUrlLoading?.invoke(url)
                return true
            }
        }
        return false
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        Logger.log("onReceivedSslError: error =  $error")
        // super is called only when no onSSLError receiver is set; otherwise the receiver must
        // call proceed() or cancel() on the handler.
        val onSSLError = owner.webView.onSSLError
        if (onSSLError != null) {
            // The receiver gets the WebView's current URL rather than the URL in the SslError.
            onSSLError.invoke(owner.webView.url, handler, error)
        } else {
            super.onReceivedSslError(view, handler, error)
        }
    }
}
