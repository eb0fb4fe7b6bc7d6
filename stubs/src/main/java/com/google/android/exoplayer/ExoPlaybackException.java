// Stand-in for ExoPlayer 1 (r1.5) ExoPlaybackException.
package com.google.android.exoplayer;

public final class ExoPlaybackException extends Exception {

    public ExoPlaybackException(Throwable cause) {
        super(cause);
    }
}
