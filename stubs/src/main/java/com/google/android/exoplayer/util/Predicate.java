// Stand-in for ExoPlayer 1 (r1.5) util.Predicate.
package com.google.android.exoplayer.util;

public interface Predicate<T> {
    boolean evaluate(T input);
}
