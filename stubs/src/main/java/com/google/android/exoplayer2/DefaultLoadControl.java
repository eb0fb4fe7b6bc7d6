// Stand-in for ExoPlayer 2's DefaultLoadControl: keeps its buffer settings; nothing is buffered.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.upstream.DefaultAllocator;

/**
 * Unlike ExoPlayer's class, this implements no LoadControl, so these buffer values decide nothing.
 */
public final class DefaultLoadControl {

    final DefaultAllocator allocator;
    final long minBufferMs;
    final long maxBufferMs;
    final long bufferForPlaybackMs;
    final long bufferForPlaybackAfterRebufferMs;

    public DefaultLoadControl(DefaultAllocator allocator, int minBufferMs, int maxBufferMs,
                              long bufferForPlaybackMs, long bufferForPlaybackAfterRebufferMs) {
        this.allocator = allocator;
        this.minBufferMs = minBufferMs;
        this.maxBufferMs = maxBufferMs;
        this.bufferForPlaybackMs = bufferForPlaybackMs;
        this.bufferForPlaybackAfterRebufferMs = bufferForPlaybackAfterRebufferMs;
    }
}
