// Stand-in for ExoPlayer 1 (r1.5) MediaCodecSelector: only the DEFAULT selector.
package com.google.android.exoplayer;

public interface MediaCodecSelector {

    MediaCodecSelector DEFAULT = new MediaCodecSelector() {
    };
}
