/*
 * Page finished callback: unless the web view recorded an SSL error, it hides the loading
 * indicator and, for auto-scrolling articles, starts a script that reports the page's size.
 */
package com.daltavel.inkstone.component.cell

import android.view.View.GONE
import android.widget.LinearLayout
import com.daltavel.inkstone.component.articles.cell.ArticleItem
import com.daltavel.inkstone.view.widget.InkstoneWebView
import timber.log.Timber

class PageFinishedHandler(private val bridge: WebViewCell, private val pageName: String, private val webView: InkstoneWebView, private val loadingIndicator: LinearLayout, private val item: CellItem) : (String?) -> Unit {

  override fun invoke(url: String?) {
    Timber.d("onPageFinished $pageName")
    if(!webView.hadSSLError) {
      loadingIndicator.visibility = GONE
      //start keep updating height
      if ((item as ArticleItem).isAutoScroll()) {
        // Every 1000 ms the page calls updateDimension on the bridge's JavaScript interface with
        // the width and height of the first main element; the cast throws if item is not an
        // ArticleItem.
        webView.evaluateJavascript("window.setInterval(function() { ${WebViewCell.getJsInterfaceName(bridge)}.updateDimension(document.body.getElementsByTagName(\"main\")[0].clientWidth, document.body.getElementsByTagName(\"main\")[0].clientHeight); }, 1000);", null)
      }
    }
  }

}
