/*
 * Callback for a finished page load, taking a link, an error code and a message. It logs all three
 * and sets the loading indicator to VISIBLE. Any argument may be null and is logged as null.
 */
package com.daltavel.inkstone.component.cell

import android.view.View
import android.widget.RelativeLayout
import timber.log.Timber

class PageFinishedLoadingHandler(private val loadingIndicator: RelativeLayout) : (String?, Int?, String?) -> Unit {

    override fun invoke(link: String?, error: Int?, message: String?) {
        showLoadingOnPageFinished(link, error, message)
    }

    private fun showLoadingOnPageFinished(link: String?, error: Int?, message: String?) {
        Timber.d("onPageFinished $link, $error, $message")
        loadingIndicator.visibility = View.VISIBLE
    }

}
