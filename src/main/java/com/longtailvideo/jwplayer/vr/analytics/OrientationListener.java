/*
 * Receives an integer orientation whenever OrientationTracker sees a change.
 */
package com.longtailvideo.jwplayer.vr.analytics;

abstract public class OrientationListener {

    public abstract void setOrientation(int orientation);

}
