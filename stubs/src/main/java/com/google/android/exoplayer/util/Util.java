// Stand-in for ExoPlayer 1 (r1.5) util.Util: the SDK level and the lower-casing helper.
package com.google.android.exoplayer.util;

import android.os.Build;

import java.util.Locale;

public final class Util {

    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private Util() {
    }

    public static String toLowerInvariant(String text) {
        return text == null ? null : text.toLowerCase(Locale.US);
    }
}
