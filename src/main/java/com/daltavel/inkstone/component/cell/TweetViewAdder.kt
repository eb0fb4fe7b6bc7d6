package com.daltavel.inkstone.component.cell

import android.widget.FrameLayout
import com.twitter.sdk.android.core.b.r
import com.twitter.sdk.android.tweetui.S

internal class TweetViewAdder(private val tweetViewHolder: FrameLayout) : d.a.c.f_2<r> {
    override fun accept(tweet: r) {
        val tweetView : S = S(tweetViewHolder.context, tweet)
        // Each emitted tweet adds a view. TwitterCell clears the holder before subscribing.
        tweetViewHolder.addView(tweetView)
    }

}
