// Stand-in for ExoPlayer 1 (r1.5) drm.MediaDrmCallback: the type of the licence callback (never called: there is no DRM here).
package com.google.android.exoplayer.drm;

public interface MediaDrmCallback {
}
