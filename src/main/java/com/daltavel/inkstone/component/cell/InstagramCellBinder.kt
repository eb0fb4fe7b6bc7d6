/*
 * Puts an Instagram cell's embed into its web view. A one-shot subscription on the embed relay
 * passes newly published HTML to WebHtmlLoader. loadEmbed is asked for that HTML at the device
 * width, and the view is blanked instead when there is no embed code. The page start, finish and
 * error callbacks each get the loading indicator. loadHtml and clearHtml write content into a web
 * view and record it in the view's tag.
 */
package com.daltavel.inkstone.component.cell

import android.databinding.ViewDataBinding
import android.webkit.WebView
import android.widget.RelativeLayout
import com.daltavel.inkstone.R
import com.daltavel.inkstone.component.ViewModelIO
import com.daltavel.inkstone.component.articles.cell.InstagramCellView
import com.daltavel.inkstone.binding.BindingViewHolder
import com.daltavel.inkstone.util.NetworkStatus
import com.daltavel.inkstone.util.deviceWidth
import com.daltavel.inkstone.view.widget.InkstoneWebView
import io.reactivex.rxkotlin.addTo

class InstagramCellBinder(layout: Int, clickId: Int?, dataId: Int) : BaseCellRenderer(layout, clickId, dataId) {

  override fun bindViewHolder(holder: BindingViewHolder<out ViewDataBinding>, itemIO: CellItem, k: ViewModelIO?) {
    super.bindViewHolder(holder, itemIO, k)
    when(itemIO) {
      is InstagramCellView -> {
        holder.binding.root.apply {
          val itemWebView = findViewById<InkstoneWebView>(R.id.item_instagram_web_view)
          // The relay's current value is skipped and only the first HTML that loadEmbed publishes
          // is used. singleOrError signals an error if the relay completes without emitting.
          val embedCode = itemIO.embedCode
          val loadingIndicator = findViewById<RelativeLayout>(R.id.item_instagram_web_view_loading_indicator)

          // Listening for webview's html update
          itemIO.embedCodeRelay
            .skip(1)
            .take(1)
            .singleOrError()
            .subscribe(WebHtmlLoader(this@InstagramCellBinder, itemWebView))
            .addTo(holder.disposeBag)
          // Begin to load instagram html
          if (embedCode.isNullOrBlank()) {
            clearHtml(itemWebView)
          } else {
            itemIO.loadEmbed(this@InstagramCellBinder.deviceWidth().toInt(), holder.disposeBag)
          }

          itemWebView.onPageStarted = PageStartedLoadingHandler(loadingIndicator)
          itemWebView.onPageFinished = PageStartedLoadingHider(loadingIndicator)
          itemWebView.onPageError = PageFinishedLoadingHandler(loadingIndicator)
        }
      }
    }
  }

  fun loadHtml(webView: WebView, data: String) {
    // Identical HTML is not reloaded while the network is connected; when offline, the data is
    // loaded again even if unchanged.
    if (NetworkStatus.isNetworkConnected() && webView.getTag() == data) {
      return
    }
    // The Instagram base URL lets relative references inside the embed resolve against that site.
    webView.loadDataWithBaseURL("https://instagram.com", data, "text/html", "utf-8", "")
    webView.setTag(data)
  }

  fun clearHtml(webView: WebView) {
    // Stops any load in progress, shows an empty document and resets the tag that loadHtml checks
    // for duplicates.
    webView.stopLoading()
    webView.loadDataWithBaseURL("", "<html><body/></html>", "text/html", "utf-8", "")
    webView.setTag("")
  }
}
