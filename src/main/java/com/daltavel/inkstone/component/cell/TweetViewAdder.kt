/*
 * Builds a TweetView for each emitted Tweet using the holder's context and appends it to the
 * holder FrameLayout, so several emissions stack several views.
 */
package com.daltavel.inkstone.component.cell

import android.widget.FrameLayout
import com.twitter.sdk.android.core.models.Tweet
import com.twitter.sdk.android.tweetui.TweetView
import io.reactivex.functions.Consumer

internal class TweetViewAdder(private val tweetViewHolder: FrameLayout) : Consumer<Tweet> {
    override fun accept(tweet: Tweet) {
        val tweetView : TweetView = TweetView(tweetViewHolder.context, tweet)
        tweetViewHolder.addView(tweetView)
    }

}
