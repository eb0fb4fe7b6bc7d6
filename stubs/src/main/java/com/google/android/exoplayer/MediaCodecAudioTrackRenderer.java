// Stand-in for ExoPlayer 1 (r1.5) MediaCodecAudioTrackRenderer: keeps its sample source; decodes nothing.
package com.google.android.exoplayer;

import android.os.Handler;

import com.google.android.exoplayer.audio.AudioCapabilities;
import com.google.android.exoplayer.chunk.ChunkSampleSource;
import com.google.android.exoplayer.drm.StreamingDrmSessionManager;

public class MediaCodecAudioTrackRenderer extends TrackRenderer {

    /** The stand-in never reports decoder events. */
    public interface EventListener {
    }

    final ChunkSampleSource source;

    /**
     * Only the source is kept; ExoPlayer's renderer also plays with the capabilities and stream
     * type.
     */
    public MediaCodecAudioTrackRenderer(ChunkSampleSource source, MediaCodecSelector mediaCodecSelector,
                                        StreamingDrmSessionManager drmSessionManager, boolean playClearSamplesWithoutKeys,
                                        Handler eventHandler, EventListener eventListener,
                                        AudioCapabilities audioCapabilities, int streamType) {
        this.source = source;
    }
}
