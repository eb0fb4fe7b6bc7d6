package com.longtailvideo.jwplayer.vr.source;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.MediaFormat;
import com.google.android.exoplayer.TrackRenderer;
import com.google.android.exoplayer.chunk.ChunkSampleSource;
import com.google.android.exoplayer.drm.StreamingDrmSessionManager;
import com.google.android.exoplayer.text.TextRenderer;
import com.google.android.exoplayer.upstream.BandwidthMeter;
import com.google.android.exoplayer.util.PlayerControl;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The player of one video: its Listener builds the renderers and hands them back through
 * onRenderers or onRenderersError; state changes and errors go to the PlayerEventListeners.
 * States: 1 idle, 2 preparing, 3 buffering, 4 ready, 5 ended.
 */
public class MediaSource implements BandwidthMeter.EventListener, ChunkSampleSource.EventListener,
        StreamingDrmSessionManager.EventListener, MediaCodecVideoTrackRenderer.EventListener,
        MediaCodecAudioTrackRenderer.EventListener, TextRenderer {

    /**
     * Builds the renderers for a MediaSource.
     */
    public interface Listener {
        void prepare(MediaSource player);

        void release();
    }

    public interface PlayerEventListener {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onPlayerError(Exception error);

        void onVideoSizeChanged(int width, int height, int rotation, float widthHeightRatio);
    }

    private final Listener rendererBuilder;
    private final Handler mainHandler;
    private final PlayerControl playerControl = new PlayerControl();
    private final CopyOnWriteArrayList<PlayerEventListener> listeners = new CopyOnWriteArrayList<>();

    private int playbackState = 1;
    private boolean playWhenReady;

    public MediaSource(Listener rendererBuilder) {
        this.rendererBuilder = rendererBuilder;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public void addListener(PlayerEventListener listener) {
        listeners.add(listener);
    }

    public PlayerControl getPlayerControl() {
        return playerControl;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * No separate playback thread here: the main looper.
     */
    public Looper getPlaybackLooper() {
        return mainHandler.getLooper();
    }

    /**
     * Asks the builder for renderers; a source already built is released first.
     */
    public void prepare() {
        rendererBuilder.release();
        setPlaybackState(2);
        rendererBuilder.prepare(this);
    }

    /**
     * The renderers decode no frame here, so playback stays buffering.
     */
    public void onRenderers(TrackRenderer[] renderers, BandwidthMeter bandwidthMeter) {
        setPlaybackState(3);
    }

    public void onRenderersError(Exception e) {
        for (PlayerEventListener listener : listeners) {
            listener.onPlayerError(e);
        }
        setPlaybackState(1);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            reportState();
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    /**
     * -1: unknown, as no media has been played.
     */
    public long getDuration() {
        return -1;
    }

    public long getCurrentPosition() {
        return playerControl.getCurrentPosition();
    }

    /**
     * No track is known until one is decoded: no tracks, none selected (-1), no format.
     */
    public int getTrackCount(int rendererIndex) {
        return 0;
    }

    public MediaFormat getTrackFormat(int rendererIndex, int trackIndex) {
        return null;
    }

    public int getSelectedTrack(int rendererIndex) {
        return -1;
    }

    public void release() {
        rendererBuilder.release();
        setPlaybackState(1);
        listeners.clear();
    }

    private void setPlaybackState(int state) {
        if (playbackState != state) {
            playbackState = state;
            reportState();
        }
    }

    private void reportState() {
        for (PlayerEventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }
}
