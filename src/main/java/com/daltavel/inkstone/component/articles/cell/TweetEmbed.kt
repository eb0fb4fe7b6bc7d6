/*
 * Article cell for an embedded tweet that starts loading the tweet when it is constructed and
 * publishes it through tweetRelay. The relay starts with an empty Optional and receives the loaded
 * tweet on success; on failure only a log line is written and the relay stays empty. The tweetId
 * constructor argument feeds only the hash, while loading uses the id in the body.
 */
package com.daltavel.inkstone.component.articles.cell

import com.jakewharton.rxrelay2.BehaviorRelay
import com.daltavel.inkstone.component.cell.BaseDisposableCell
import com.daltavel.inkstone.component.cell.ItemTypes
import com.daltavel.inkstone.model.ContentIds
import com.daltavel.inkstone.model.renderNode.Body
import com.daltavel.inkstone.util.Optional
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.models.Tweet
import com.twitter.sdk.android.tweetui.TweetUtils
import java.util.Objects
import org.jetbrains.anko.doAsync

class TweetEmbed(private var _body: Body, private val tweetId: String? = ContentIds.typeIdA) : BaseDisposableCell(), TweetSource {

    override fun viewType(): Int = ItemTypes.articleTagType

    override val tweetRelay: BehaviorRelay<Optional<Tweet>> = BehaviorRelay.createDefault(Optional<Tweet>(null))

    init {
        try {
            // A non-numeric id throws here and is caught below, so no load starts.
            val twitterId = _body.tweetId?.toLong()
            if (twitterId != null) {
                doAsync {
                    TweetUtils.loadTweet(twitterId, object : Callback<Tweet>() {
                        override fun success(result: Result<Tweet>) {
                            tweetRelay.accept(Optional(result.data))
                        }

                        override fun failure(exception: TwitterException) {
                            timber.log.Timber.e("Twitter load failed $exception")
                        }
                    })
                }
            }
        } catch (e : Exception){
            timber.log.Timber.e("Twitter load failed $e")
        }
    }

    override fun contentHash(): Int {
        // Also serves as itemId.
        return Objects.hash(viewType(), stableId(), _body, tweetId)
    }

    override fun itemId(): Int {
        return contentHash()
    }
}
