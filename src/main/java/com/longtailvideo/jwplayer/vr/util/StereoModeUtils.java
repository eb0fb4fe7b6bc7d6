package com.longtailvideo.jwplayer.vr.util;

import android.net.Uri;

import com.google.android.exoplayer.util.Util;

public class StereoModeUtils {
    public static final int TYPE_SMOOTH_STREAMING = 1;
    public static final int TYPE_OTHER = 3;

    /**
     * Smooth Streaming for a path ending in ".ism", ".isml" or "/manifest" (any case); any other
     * path is TYPE_OTHER.
     */
    public static int getVideoType(Uri uri) {
        String path = uri.getPath() == null ? "" : Util.toLowerInvariant(uri.getPath());
        if (path.endsWith(".ism") || path.endsWith(".isml") || path.endsWith("/manifest")) {
            return TYPE_SMOOTH_STREAMING;
        }
        return TYPE_OTHER;
    }
}
