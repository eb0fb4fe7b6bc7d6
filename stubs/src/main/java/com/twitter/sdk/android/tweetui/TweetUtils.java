// Stand-in for Twitter Kit's TweetUtils (tweet-ui): no API is reached; a tweet is read from the data a run
// provides on the class path (content-server/tweets/{id}.json, beside the content stand-in's data), and the
// callback answers on the main thread: success with the tweet, failure for an id with no data.
package com.twitter.sdk.android.tweetui;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public final class TweetUtils {

    private TweetUtils() {
    }

    public static void loadTweet(final long tweetId, final Callback<Tweet> callback) {
        final Tweet tweet = read(tweetId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (tweet != null) {
                    callback.success(new Result<>(tweet));
                } else {
                    callback.failure(new TwitterException("Tweet " + tweetId + " not found"));
                }
            }
        });
    }

    private static Tweet read(long tweetId) {
        InputStream in = TweetUtils.class.getResourceAsStream("/content-server/tweets/" + tweetId + ".json");
        if (in == null) return null;
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Tweet tweet = new Gson().fromJson(reader, Tweet.class);
            return tweet != null && tweet.id == tweetId ? tweet : null;
        } catch (Exception e) {
            return null;
        }
    }
}
