package com.daltavel.inkstone.component.cell

import android.view.View
import android.widget.RelativeLayout
import timber.log.Timber

/**
 * Keeps the loading indicator shown when the embed page fails, in place of the post.
 */
class InstagramPageErrorHandler(private val loadingIndicator: RelativeLayout) : (String?, Int?, String?) -> Unit {
  override fun invoke(url: String?, code: Int?, message: String?) {
    Timber.d("onPageError $url, $code, $message")
    loadingIndicator.visibility = View.VISIBLE
  }
}
