package com.longtailvideo.jwplayer.vr.source;

import android.app.Activity;
import android.content.Context;
import android.media.MediaCodec;
import android.os.Build;
import android.view.Surface;

import com.google.android.exoplayer.util.PlayerControl;
import com.longtailvideo.jwplayer.vr.analytics.WebAnalytics;
import com.longtailvideo.jwplayer.vr.ui.MediaController;
import com.longtailvideo.jwplayer.vr.util.AppInfoUtils;
import com.longtailvideo.jwplayer.vr.util.ScreenOrientation;
import com.longtailvideo.jwplayer.vr.util.StereoModeUtils;

/**
 * Plays the videos of one JWVrVideoView: builds a MediaSource per video, gives the renderer's
 * Surface to it, and reports start and end of playback to the analytics.
 */
public class UserAgentProvider implements MediaSource.PlayerEventListener {

    private final Activity activity;
    private final MediaController mediaController;
    private final MediaSource.PlayerEventListener listener;

    private MediaSource mediaSource;
    private WebAnalytics analytics;
    private Surface surface;
    private boolean resumePlaying;

    public UserAgentProvider(Activity activity, MediaController mediaController, MediaSource.PlayerEventListener listener) {
        this.activity = activity;
        this.mediaController = mediaController;
        this.listener = listener;
    }

    /**
     * "package/version (Linux;Android release)".
     */
    public static String getUserAgent(Context context) {
        return context.getPackageName() + "/" + AppInfoUtils.getAppVersion(context)
                + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }

    /**
     * Replaces the current video. Only Smooth Streaming has a source; any other type is reported
     * to the listener as an error.
     */
    public void prepare(String uri, int type, boolean playImmediately) {
        release();
        if (type != StereoModeUtils.TYPE_SMOOTH_STREAMING) {
            listener.onPlayerError(new IllegalArgumentException("Unsupported video type: " + type));
            return;
        }
        mediaSource = new MediaSource(new SmoothStreamingSource(activity, getUserAgent(activity), uri, null,
                MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT, false));
        mediaSource.addListener(listener);
        mediaSource.addListener(this);
        mediaController.setPlayerControl(mediaSource.getPlayerControl());
        mediaSource.prepare();
        mediaSource.setPlayWhenReady(playImmediately);
    }

    /**
     * Null until a video is prepared.
     */
    public PlayerControl getPlayer() {
        return mediaSource != null ? mediaSource.getPlayerControl() : null;
    }

    /**
     * Kept for the video renderer to draw on.
     */
    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void setAnalytics(WebAnalytics analytics) {
        this.analytics = analytics;
    }

    public int getOrientation() {
        return ScreenOrientation.toOrientation(ScreenOrientation.getRotation(activity));
    }

    public void start() {
        if (mediaSource != null) mediaSource.setPlayWhenReady(true);
    }

    /**
     * Pauses playback; onResume plays on if it was playing.
     */
    public void onPause() {
        if (mediaSource != null) {
            resumePlaying = mediaSource.getPlayWhenReady();
            mediaSource.setPlayWhenReady(false);
        }
    }

    public void onResume() {
        if (mediaSource != null && resumePlaying) mediaSource.setPlayWhenReady(true);
    }

    public void release() {
        if (mediaSource != null) {
            mediaSource.release();
            mediaSource = null;
        }
    }

    /**
     * Analytics start when playback is ready and playing, and stop when it ends.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (analytics == null) return;
        if (playbackState == 4 && playWhenReady) {
            analytics.start(mediaSource);
        } else if (playbackState == 5) {
            analytics.reportStop(mediaSource);
        }
    }

    @Override
    public void onPlayerError(Exception error) {
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int rotation, float widthHeightRatio) {
    }
}
