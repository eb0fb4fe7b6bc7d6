/*
 * Binds a web view cell for an ArticleItem. Each bind resets the loading and reload views and
 * swaps the JavaScript bridges for this item. It then stops any current load, loads the item's url
 * and sets the page start, completion, error and SSL error handlers. Scroll-to-top signals and
 * reload clicks are subscribed into the holder's dispose bag, so a reused holder drops them with
 * that bag.
 */
package com.daltavel.inkstone.component.cell

import android.databinding.ViewDataBinding
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.daltavel.inkstone.R
import com.daltavel.inkstone.binding.BindingViewHolder
import com.daltavel.inkstone.component.ViewModelIO
import com.daltavel.inkstone.component.articles.cell.ArticleItem
import com.daltavel.inkstone.view.widget.InkstoneWebView
import com.daltavel.inkstone.view.widget.bridge.JsInterfaceWrapper
import com.jakewharton.rxbinding2.view.clicks
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.merge

class WebViewCell(layoutId: Int,
                       clickId: Int?,
                       variableId: Int): BaseCellRenderer(layoutId, clickId, variableId) {


    companion object {
        /**
         * Name used for both the removal and the registration of the size bridge, so the two calls
         * must keep using the same value.
         */
        const val jsInterfaceName = "PollJsInterface"
        /**
         * Name under which the item's own interface object is exposed to page scripts.
         */
        const val nativeAppName = "NativeApp"

        /**
         * Returns the shared name whatever renderer is passed in.
         */
        fun getJsInterfaceName(renderer: WebViewCell) = jsInterfaceName

    }

    override fun bindViewHolder(viewHolder: BindingViewHolder<out ViewDataBinding>, itemIO: CellItem, viewModelIO: ViewModelIO?) {
        super.bindViewHolder(viewHolder, itemIO, viewModelIO)

        if (itemIO is ArticleItem) {
            val item = itemIO as ArticleItem
            // The same url is used for the load, the resource listener, the finish handler and the
            // reload consumer.
            val url = item.url
            val itemView = viewHolder.binding.root
            val loadingIndicator = itemView.findViewById<LinearLayout>(R.id.item_web_view_loading_indicator)
            val progressBar = itemView.findViewById<ProgressBar>(R.id.item_web_view_loading_indicator_progressbar)
            val loading_title = itemView.findViewById<TextView>(R.id.item_web_view_loading_title)
            val loadingViews = listOf(progressBar, loading_title)
            val reloadIcon = itemView.findViewById<TextView>(R.id.item_web_view_reload_icon)
            val reloadButton = itemView.findViewById<TextView>(R.id.item_web_view_reload_button)
            val reloadViews = listOf(reloadIcon, reloadButton)

            //item_web_view_ssl_error_view
            val sslErrorView = itemView.findViewById<RelativeLayout>(R.id.item_web_view_ssl_error_view)
            val sslOkButton = itemView.findViewById<TextView>(R.id.item_web_view_ssl_error_view_ok)
            val sslCancelButton = itemView.findViewById<TextView>(R.id.item_web_view_ssl_error_view_cancel)

            // The indicator container is shown while its progress and title children and the
            // reload views start hidden. The page handlers below receive these lists to switch
            // them later.
            loadingIndicator.visibility=View.VISIBLE
            reloadViews.forEach {
                it.visibility = View.GONE
            }
            loadingViews.forEach {
                it.visibility = View.GONE
            }

            val webView = itemView.findViewById<InkstoneWebView>(R.id.item_web_view)

            // The size bridge is attached only when the item enables it, reporting through a
            // WebViewSizeListener for this item; a reused web view drops the previous item's.
            webView.removeJavascriptInterface(jsInterfaceName)
            if(item.getIsJsBridgeEnabled()){
                webView.configWebViewForPoll()

                webView.addJavascriptInterface(JsInterfaceWrapper(WebViewSizeListener(itemIO)), jsInterfaceName)
            }

            // Cancels any load still running for a previous item on this reused view before the
            // new url starts.
            webView.stopLoading()
            webView.loadUrlWithReferer(url, item.getIsRefererEnabled())

            // These handlers are properties, so each bind overwrites the ones set by an earlier
            // bind.
            webView.onPageStarted = PageStartedViewSwitcher(webView, loadingIndicator, reloadViews, loadingViews)
            // Only one of the two completion hooks is set per bind; the other keeps whatever an
            // earlier bind on this web view assigned.
            if(item.getIsFirstResourceLoadEnabled()) {
                webView.onLoadFirstResource = ResourceLoadListener(url, loadingIndicator)
            }else {
                webView.onPageFinished = PageFinishedHandler(this, url, webView, loadingIndicator, itemIO)
            }

            webView.onPageError = PageErrorHandler(sslErrorView, loadingIndicator, reloadViews, loadingViews)

            // Every scroll-to-top signal from the item resets this web view's scroll position.
            item.scrollToTop
                    .subscribe(ScrollToTopConsumer(webView))
                    .addTo(viewHolder.disposeBag)



            //reload click
            reloadViews.map { it.clicks() }
                    .merge()
                    .subscribe(WebUrlConsumer(webView, url, itemIO))
                    .addTo(viewHolder.disposeBag)

            // The bridge already registered under this name is removed first, so a reused web view
            // exposes only this item's object, or none when the item has none.
            webView.removeJavascriptInterface(nativeAppName)
            // When the item has no interface object, nothing is registered under this name,
            // because the earlier removal has already cleared it.
            if (item.getJsInterface() != null) {
                webView.addJavascriptInterface(item.getJsInterface(), nativeAppName)
            }


            //ssl error
            webView.onSSLError = SslErrorController(loadingIndicator, sslErrorView, sslCancelButton, webView, viewHolder, sslOkButton)

        }
    }
}
