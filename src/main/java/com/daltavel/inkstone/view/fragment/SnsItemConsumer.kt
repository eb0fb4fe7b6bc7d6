/*
 * Logs each share item, then starts its intent from the content fragment; an item whose intent is
 * null is skipped.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.component.articles.ShareItem

internal class SnsItemConsumer(private val fragment: NodeContentFragment) : io.reactivex.functions.Consumer<ShareItem> {

    override fun accept(snsItem: ShareItem) {
        timber.log.Timber.d("snsItem = $snsItem")
        snsItem.buildIntent()?.let { fragment.startActivity(it) }
    }
}
