/*
 * Function object for a page-start callback: it logs the link and shows the loading indicator. The
 * link may be null and is only logged.
 */
package com.daltavel.inkstone.component.cell

import android.view.View
import android.widget.RelativeLayout
import timber.log.Timber

class PageStartedLoadingHandler(private val loadingIndicator: RelativeLayout) : (String?) -> Unit {
    override fun invoke(link: String?) {
        onPageStarted(link)
    }

    private fun onPageStarted(link: String?) {
        Timber.d("onPageStarted $link")
        loadingIndicator.visibility = View.VISIBLE
    }

}
