// Stand-in for Twitter Kit's TweetView (tweet-ui): a plain view that shows the tweet's text.
package com.twitter.sdk.android.tweetui;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.twitter.sdk.android.core.models.Tweet;

public class TweetView extends RelativeLayout {

    private final Tweet tweet;

    public TweetView(Context context, Tweet tweet) {
        super(context);
        this.tweet = tweet;
        TextView text = new TextView(context);
        text.setText(tweet != null ? tweet.text : null);
        addView(text);
    }
}
