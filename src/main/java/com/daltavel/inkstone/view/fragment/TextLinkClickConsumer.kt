/*
 * Logs each tapped link and opens it as a deep link; any exception is logged, not rethrown.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.util.openDeepLink

internal class TextLinkClickConsumer(private val fragment: NodeContentFragment) : io.reactivex.functions.Consumer<String> {

    override fun accept(textUrl: String) {
        timber.log.Timber.d("textLinkDidClick = $textUrl")
        try {
            // With no context, as when the fragment is detached, nothing is opened.
            fragment.context?.openDeepLink(textUrl)
        } catch (e: Exception) {
            timber.log.Timber.e("Fail to open url = $textUrl")
        }
    }
}
