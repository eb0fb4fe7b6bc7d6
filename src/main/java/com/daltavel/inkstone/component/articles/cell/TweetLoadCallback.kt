/*
 * Bridges a Twitter SDK tweet load to a TweetLoader: a successful load is wrapped in Optional and
 * pushed into the loader's embed tweetRelay, while a failure is only logged.
 */
package com.daltavel.inkstone.component.articles.cell

import com.daltavel.inkstone.util.Optional
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.models.Tweet
import timber.log.Timber

class TweetLoadCallback(private val cell: TweetLoader) : Callback<Tweet>() {
    override fun success(result: Result<Tweet>?) {
        // A null result emits nothing.
        result?.let {
            cell.embed.tweetRelay.accept(Optional(result.data))
        }
    }

    override fun failure(exception: TwitterException?) {
        Timber.e("Twitter load failed $exception")
    }
}
