// Stand-in for ExoPlayer 2's upstream.DefaultBandwidthMeter (nothing is transferred, so nothing is measured).
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter {
}
