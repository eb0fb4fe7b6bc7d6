// Stand-in for Twitter Kit's Twitter (twitter-core): keeps the configuration it is initialized with.
package com.twitter.sdk.android.core;

public class Twitter {

    private static volatile TwitterConfig config;

    private Twitter() {
    }

    public static void initialize(TwitterConfig twitterConfig) {
        config = twitterConfig;
    }
}
