// Stand-in for ExoPlayer 1 (r1.5) upstream.BandwidthMeter and its EventListener (the stand-in never measures, so never reports).
package com.google.android.exoplayer.upstream;

public interface BandwidthMeter {

    interface EventListener {
    }
}
