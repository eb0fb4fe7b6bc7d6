/*
 * Opens each emitted string as a URL in a Custom Tab with default builder settings, launched from
 * the host fragment's activity.
 */
package com.daltavel.inkstone.view.fragment

import android.net.Uri
import android.support.customtabs.CustomTabsIntent
import io.reactivex.functions.Consumer

internal class CustomTabLaunchConsumer(private val host: IndexFragment): Consumer<String> {
    override fun accept(it: String) {
        CustomTabsIntent.Builder().build()
                .launchUrl(host.activity, Uri.parse(it))
    }
}
