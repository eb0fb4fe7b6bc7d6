// Stand-in for ExoPlayer 1 (r1.5) smoothstreaming.DefaultSmoothStreamingTrackSelector: the video, audio and text selectors.
package com.google.android.exoplayer.smoothstreaming;

import android.content.Context;

public final class DefaultSmoothStreamingTrackSelector {

    final int streamElementType;

    private DefaultSmoothStreamingTrackSelector(int streamElementType) {
        this.streamElementType = streamElementType;
    }

    /**
     * The flags are ignored, unlike ExoPlayer, whose video selector filters the offered tracks by
     * them.
     */
    public static DefaultSmoothStreamingTrackSelector newVideoInstance(Context context, boolean prioritizeHdContent,
                                                                       boolean filterProtectedHdContent, boolean multiplexed) {
        return new DefaultSmoothStreamingTrackSelector(1);
    }

    public static DefaultSmoothStreamingTrackSelector newAudioInstance() {
        return new DefaultSmoothStreamingTrackSelector(0);
    }

    public static DefaultSmoothStreamingTrackSelector newTextInstance() {
        return new DefaultSmoothStreamingTrackSelector(2);
    }
}
