// Stand-in for Twitter Kit's TweetView (tweet-ui): a plain view that shows the tweet's author (name and @handle) above its text.
package com.twitter.sdk.android.tweetui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.twitter.sdk.android.core.models.Tweet;

public class TweetView extends LinearLayout {

    private final Tweet tweet;

    public TweetView(Context context, Tweet tweet) {
        super(context);
        this.tweet = tweet;
        setOrientation(VERTICAL);
        TextView author = new TextView(context);
        if (tweet != null && tweet.user != null) author.setText(tweet.user.name + " @" + tweet.user.screenName);
        addView(author);
        TextView text = new TextView(context);
        text.setText(tweet != null ? tweet.text : null);
        addView(text);
    }
}
