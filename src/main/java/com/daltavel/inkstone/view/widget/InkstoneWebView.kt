/*
 * A WebView that configures itself for script-enabled, uncached loading and shares touch gestures
 * with its nearest scrollable parent. A touch down claims the gesture for the page; onOverScrolled
 * hands it back when the page is already at an edge, with scrollEnable carrying that choice
 * through one gesture. Poll mode instead returns move events to the parent.
 */
package com.daltavel.inkstone.view.widget

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.net.http.SslError
import android.os.Build
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.util.Base64
import android.view.MotionEvent
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import com.daltavel.inkstone.util.app
import com.daltavel.inkstone.util.findScrollableParent
import com.daltavel.inkstone.util.observableWithActions
import logging.core.Logger
import org.jetbrains.anko.backgroundColor

open class InkstoneWebView : WebView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)


    private val TAG_FULLSCREEN_VIDEO = "FullscreenVideo"


    /**
     * Set only by configWebViewForPoll; nothing in this class sets it back to false.
     */
    private var _isShowingPoll = false
    var isWebViewListenerAdded = false
    var hadSSLError = false
    /**
     * Declared before the delegated callbacks so it is already assigned when their didSet actions
     * are captured.
     */
    private val setupWebViewListeners: () -> Unit = InkstoneWebViewSetup(this)

    /**
     * True from each touch down until onOverScrolled sees a scroll that hit no edge; while false,
     * later edge hits in that gesture stay with the page.
     */
    var scrollEnable = true
    var isTouchable = true

    // Every change of a callback re-installs the web view listeners
    var shouldOverrideUrlLoading: ((String?) -> Unit)? by observableWithActions(null, didSet = setupWebViewListeners)
    var onPageStarted: ((String?) -> Unit)? by observableWithActions(null, didSet = setupWebViewListeners)
    var onPageFinished: ((String?) -> Unit)? by observableWithActions(null, didSet = setupWebViewListeners)
    var onLoadResource: ((String?) -> Unit)? by observableWithActions(null, didSet = setupWebViewListeners)
    var onLoadFirstResource: ((String?) -> Unit)? by observableWithActions(null, didSet = setupWebViewListeners)
    var onPageError: ((String?, Int?, String?) -> Unit)? by observableWithActions(null, didSet = setupWebViewListeners)
    var onSSLError: ((String?, SslErrorHandler?, SslError?) -> Unit)? by observableWithActions(null, didSet = setupWebViewListeners)

    init {
        this.initSettings()
    }

    private fun initSettings() {
        settings.apply {
            loadsImagesAutomatically = true
            javaScriptEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            allowContentAccess = true
            domStorageEnabled = true
            javaScriptCanOpenWindowsAutomatically = false
        }
        settings.setSupportMultipleWindows(true)
        backgroundColor = Color.TRANSPARENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        webChromeClient = FullscreenChromeClient(this)
        // Remote debugging is enabled only for debuggable builds on KitKat or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && (app().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Returning false reports the event as unhandled, so neither the page nor the parent
        // hand-off below sees it.
        if (!isTouchable) {
            return false
        }

        findScrollableParent()?.let {
            if (_isShowingPoll) {
                // A poll hands horizontal/vertical drags back to the enclosing list
                if (event?.action == MotionEvent.ACTION_MOVE) {
                    (it as? RecyclerView)?.requestDisallowInterceptTouchEvent(false)
                    // Returning false without calling super keeps poll content from being dragged
                    // by move events.
                    return false
                }
            } else when (event?.action) {
                // Down stops the parent from intercepting and re-arms edge hand-off for the new
                // gesture.
                MotionEvent.ACTION_DOWN -> {
                    it.requestDisallowInterceptTouchEvent(true)
                    scrollEnable = true
                }
                MotionEvent.ACTION_UP -> it.requestDisallowInterceptTouchEvent(false)
            }
        }

        return super.dispatchTouchEvent(event)
    }


    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        findScrollableParent()?.let {
            // Example: a page already at its top is dragged downward, so the first call is clamped
            // in Y while scrollEnable is still true and the parent may intercept. If the drag
            // first scrolls the page, that unclamped call clears scrollEnable and a later edge hit
            // stays in the web view.
            if (clampedY && scrollEnable) {
                it.requestDisallowInterceptTouchEvent(false)
            } else if (clampedX && scrollEnable) {
                it.requestDisallowInterceptTouchEvent(false)
            } else {
                scrollEnable = false
            }
            Logger.log("scrollX: $scrollX, scrollY: $scrollY, clampedX: $clampedX, clampedY: $clampedY")
        }
    }

    /**
     * A null url loads nothing. With needWrapper the url is embedded in a generated iframe page
     * and the referer is not sent.
     */
    fun loadUrlWithReferer(url: String?, needWrapper: Boolean, referer: String = "https://www.newsroom.example") {
        url?.let {
            if (needWrapper) {
                // NO_WRAP yields a single-line Base64 body, which loadData decodes because of its
                // declared base64 encoding.
                loadData(Base64.encodeToString(IFrameData.Video(url).data.orEmpty().toByteArray(), Base64.NO_WRAP), "text/html", "base64")
            } else {
                loadUrl(it, mapOf("Referer" to referer))
            }
        }
    }

    fun configWebViewForPoll() {
        _isShowingPoll = true
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }


    /**
     * Each subclass supplies a complete HTML document in data; Video's page holds only a
     * borderless, non-scrolling iframe filling the viewport.
     */
    sealed class IFrameData {
        abstract var data: String?

        class Video(url: String) : IFrameData() {
            // Escaping keeps the url inside the src attribute, e.g. "v?a=1&b=\"x\"" becomes
            // "v?a=1&amp;b=&quot;x&quot;".
            override var data: String? = "<!DOCTYPE html><html lang=\"en\"><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1, maximum-scale=1\"></head><body style=\"margin:0px; padding:0px; overflow:hidden;\">" + "<iframe frameborder=\"0\" scrolling=\"no\" src=\"${url.replace("&", "&amp;").replace("\"", "&quot;")}\" " + "controllist=\"nodownload\" allowfullscreen=\"true\" " + "style=\"border:none; overflow:hidden; width:100%; height:100%; position:absolute;\" " + "/>" + "</body></html>"
        }
    }
}
