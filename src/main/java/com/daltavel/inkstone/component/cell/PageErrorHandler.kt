/*
 * Page error callback that logs the URL, code and fallback URL, hides the SSL error view, shows
 * the loading indicator and the content views, and hides the views listed as hidden.
 */
package com.daltavel.inkstone.component.cell

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.LinearLayout
import android.widget.RelativeLayout
import timber.log.Timber

class PageErrorHandler(private val sslErrorView: RelativeLayout, private val loadingIndicator: LinearLayout, private val contentViews: List<View>, private val hiddenViews: List<View>) : (String?, Int?, String?) -> Unit {

  override fun invoke(url: String?, code: Int?, fallbackUrl: String?) {
    Timber.d("onPageError $url, $code, $fallbackUrl")

    sslErrorView.visibility = GONE
    loadingIndicator.visibility = VISIBLE
    for (view in contentViews) view.visibility = VISIBLE
    for (view in hiddenViews) view.visibility = GONE
  }

}
