// Stand-in for ExoPlayer 1 (r1.5) drm.StreamingDrmSessionManager: there is no MediaDrm here, so every scheme is unsupported.
package com.google.android.exoplayer.drm;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.UUID;

public final class StreamingDrmSessionManager {

    /** The stand-in never opens a session, so never reports. */
    public interface EventListener {
    }

    public StreamingDrmSessionManager(UUID uuid, Looper playbackLooper, MediaDrmCallback callback,
                                      HashMap<String, String> optionalKeyRequestParameters, Handler eventHandler,
                                      EventListener eventListener) throws UnsupportedDrmException {
        throw new UnsupportedDrmException(UnsupportedDrmException.REASON_UNSUPPORTED_SCHEME);
    }
}
