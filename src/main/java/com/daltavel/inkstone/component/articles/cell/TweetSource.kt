/*
 * Exposes the latest Optional tweet; a BehaviorRelay replays the latest value to each new
 * subscriber.
 */
package com.daltavel.inkstone.component.articles.cell

import com.jakewharton.rxrelay2.BehaviorRelay
import com.daltavel.inkstone.component.cell.CellItem
import com.daltavel.inkstone.util.Optional
import com.twitter.sdk.android.core.models.Tweet

interface TweetSource : CellItem {
    val tweetRelay: BehaviorRelay<Optional<Tweet>>
}
