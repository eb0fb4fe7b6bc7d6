/*
 * Page-start callback that hides the loading indicator with GONE, which also removes it from
 * layout; the link argument is ignored.
 */
package com.daltavel.inkstone.component.cell

import android.view.View
import android.widget.RelativeLayout

class PageStartedLoadingHider(private val loadingIndicator: RelativeLayout) : (String?) -> Unit {
    override fun invoke(link: String?) {
        hideLoadingIndicator(link)
    }

    private fun hideLoadingIndicator(link: String?) {
        loadingIndicator.visibility = View.GONE
    }

}
