// Stand-in for ExoPlayer 1 (r1.5) MediaCodecVideoTrackRenderer: keeps its sample source; decodes nothing.
package com.google.android.exoplayer;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer.chunk.ChunkSampleSource;
import com.google.android.exoplayer.drm.StreamingDrmSessionManager;

public class MediaCodecVideoTrackRenderer extends TrackRenderer {

    /** The stand-in never reports decoder events. */
    public interface EventListener {
    }

    final ChunkSampleSource source;

    /**
     * Every argument but the source is dropped; ExoPlayer's renderer decodes and reports with
     * them.
     */
    public MediaCodecVideoTrackRenderer(Context context, ChunkSampleSource source, MediaCodecSelector mediaCodecSelector,
                                        int videoScalingMode, long allowedJoiningTimeMs,
                                        StreamingDrmSessionManager drmSessionManager, boolean playClearSamplesWithoutKeys,
                                        Handler eventHandler, EventListener eventListener, int maxDroppedFrameCountToNotify) {
        this.source = source;
    }
}
