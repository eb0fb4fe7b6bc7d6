/*
 * Hides the loading view and renders each emitted HTML string in the web view.
 */
package com.daltavel.inkstone.view.fragment

import android.view.View
import io.reactivex.functions.Consumer

internal class HtmlLoadConsumer(private val fragment: HTMLContentFragment) : Consumer<String> {
    override fun accept(t: String?) {
        fragment.loadingView.visibility = View.GONE
        // Relative references in the HTML resolve against the app's assets folder.
        fragment.webView.loadDataWithBaseURL("file:///android_asset/", t, "text/html", "UTF-8", null)
    }
}
