// Stand-in for ExoPlayer 1 (r1.5) upstream.DefaultBandwidthMeter (nothing is transferred, so nothing is measured).
package com.google.android.exoplayer.upstream;

import android.os.Handler;

public final class DefaultBandwidthMeter implements BandwidthMeter {

    public DefaultBandwidthMeter(Handler eventHandler, BandwidthMeter.EventListener eventListener) {
    }
}
