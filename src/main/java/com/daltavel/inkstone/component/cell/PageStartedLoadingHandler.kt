package com.daltavel.inkstone.component.cell

import android.view.View
import android.widget.RelativeLayout
import l.a.b_2

class PageStartedLoadingHandler(private val loadingIndicator: RelativeLayout) : (String) -> Unit {
    override fun invoke(link: String) {
        onPageStarted(link)
    }

    private fun onPageStarted(link: String) {
        b_2.a("onPageStarted $link")
        loadingIndicator.visibility = View.VISIBLE
    }

}
