/*
 * Holds a null default string and a false default flag.
 */
package com.longtailvideo.jwplayer.vr;

/**
 * Default constant values.
 */
public final class VrConstants {
    public static final String DEFAULT_VALUE = null;
    public static final Boolean DEFAULT_FLAG = Boolean.FALSE;
}
