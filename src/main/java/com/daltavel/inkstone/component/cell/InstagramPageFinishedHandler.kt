package com.daltavel.inkstone.component.cell

import android.view.View
import android.widget.RelativeLayout
import timber.log.Timber

/**
 * Hides the loading indicator once the embed page has loaded.
 */
class InstagramPageFinishedHandler(private val loadingIndicator: RelativeLayout) : (String?) -> Unit {
  override fun invoke(link: String?) {
    Timber.d("onPageFinished $link")
    loadingIndicator.visibility = View.GONE
  }
}
