/*
 * Sends a click tracking event carrying the article's id for each emitted article; the tracker is
 * fetched through the host fragment on every call.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.model.Article
import com.daltavel.inkstone.tracker.event.ClickEvent
import com.daltavel.inkstone.util.app
import io.reactivex.functions.Consumer

internal class ArticleTrackingConsumer(private val host: BonusReadFragment): Consumer<Article> {
    override fun accept(it: Article) {
        host.app().tracker().gaTrackEvent(ClickEvent.ArticleClick(it.id))
    }
}
