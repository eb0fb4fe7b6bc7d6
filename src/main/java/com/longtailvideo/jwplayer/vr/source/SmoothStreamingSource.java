/*
 * Builds the ExoPlayer renderers for a Smooth Streaming source. prepare starts a one-shot
 * asynchronous manifest fetch. When the manifest arrives, the nested loader creates video, audio
 * and text chunk sources that share one load control, one bandwidth meter and an optional DRM
 * session manager, then hands the renderers to the MediaSource. A manifest failure, a DRM setup
 * failure, or protected content below API 18 is reported through the MediaSource's
 * onRenderersError instead. release only flags the current loader as cancelled, so a fetch already
 * in flight still finishes but its callbacks do nothing.
 */
package com.longtailvideo.jwplayer.vr.source;

import android.content.Context;
import android.media.MediaCodec;
import android.os.Handler;

import com.google.android.exoplayer.DefaultLoadControl;
import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.MediaCodecVideoTrackRenderer;
import com.google.android.exoplayer.TrackRenderer;
import com.google.android.exoplayer.audio.AudioCapabilities;
import com.google.android.exoplayer.chunk.ChunkSampleSource;
import com.google.android.exoplayer.chunk.FormatEvaluator;
import com.google.android.exoplayer.drm.MediaDrmCallback;
import com.google.android.exoplayer.drm.StreamingDrmSessionManager;
import com.google.android.exoplayer.drm.UnsupportedDrmException;
import com.google.android.exoplayer.MediaCodecSelector;
import com.google.android.exoplayer.smoothstreaming.DefaultSmoothStreamingTrackSelector;
import com.google.android.exoplayer.smoothstreaming.SmoothStreamingChunkSource;
import com.google.android.exoplayer.smoothstreaming.SmoothStreamingManifest;
import com.google.android.exoplayer.smoothstreaming.SmoothStreamingManifestParser;
import com.google.android.exoplayer.text.TextTrackRenderer;
import com.google.android.exoplayer.upstream.DefaultAllocator;
import com.google.android.exoplayer.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer.upstream.DefaultUriDataSource;
import com.google.android.exoplayer.util.Util;
import com.google.android.exoplayer.util.ManifestFetcher;

import java.io.IOException;

public class SmoothStreamingSource implements MediaSource.Listener {

  private final Context context;
  private final String manifestUrl;
  private final boolean multiplexed;
  private final String userAgent;
  private final MediaDrmCallback drmCallback;
  private final int maxBitrate;
  /**
   * Null until prepare and again after release; each prepare creates a fresh loader here.
   */
  private ManifestLoader loader;

  public SmoothStreamingSource(Context context, String userAgent, String manifestUrl,
                               MediaDrmCallback drmCallback, int maxBitrate, boolean multiplexed) {
    this.context = context;
    this.userAgent = userAgent;
    // Makes the URL point at the manifest document. The check ignores case, so
    // "…/video.ism/manifest" or "…/Manifest" is kept as given, while "…/video.ism" becomes
    // "…/video.ism/Manifest".
    this.manifestUrl = Util.toLowerInvariant(manifestUrl).endsWith("/manifest") ? manifestUrl
            : manifestUrl + "/Manifest";
    this.drmCallback = drmCallback;
    this.maxBitrate = maxBitrate;
    this.multiplexed = multiplexed;
  }

  /**
   * Implement {@link MediaSource.Listener#prepare(MediaSource)}
   */
  @Override
  public void prepare(MediaSource listener) {
    // The MediaSource passed here supplies the handlers and loopers and receives every renderer,
    // error and event callback.
    loader = new ManifestLoader(context, userAgent, manifestUrl, drmCallback, maxBitrate, multiplexed, listener);
    loader.start();
  }

  /**
   * Implement {@link MediaSource.Listener#release()}
   */
  @Override
  public void release() {
    if (loader != null) {
      // Cancelling does not stop the network request; it makes the loader drop the manifest or
      // error when it arrives.
      loader.cancel();
      loader = null;
    }
  }

  private static final class ManifestLoader
          implements ManifestFetcher.ManifestCallback<SmoothStreamingManifest> {

    private final Context context;
    private final String userAgent;
    private final MediaDrmCallback drmCallback;
    private final MediaSource listener;
    private final int maxBitrate;
    private final boolean multiplexed;

    /**
     * The same fetcher is also passed to every chunk source, so they all read the manifest it
     * loaded.
     */
    private final ManifestFetcher<SmoothStreamingManifest> manifestFetcher;

    /**
     * Set by cancel and checked on the callback thread before anything is built or reported.
     */
    private boolean cancelled;

    public ManifestLoader(Context context, String userAgent, String manifestUrl,
                          MediaDrmCallback drmCallback, int maxBitrate, boolean multiplexed,
                          MediaSource listener) {
      this.context = context;
      this.userAgent = userAgent;
      this.drmCallback = drmCallback;
      this.maxBitrate = maxBitrate;
      this.multiplexed = multiplexed;
      this.listener = listener;

      SmoothStreamingManifestParser parser = new SmoothStreamingManifestParser();
      // The manifest request uses a plain HTTP source with the caller's user agent, while chunk
      // requests later go through URI data sources.
      this.manifestFetcher =
              new ManifestFetcher<>(manifestUrl, new DefaultHttpDataSource(userAgent, null), parser);
    }

    /**
     * Implement {@link ManifestFetcher.ManifestCallback#onSingleManifest(Object)}
     */
    @Override
    public void onSingleManifest(SmoothStreamingManifest manifest) {
      buildRenderers(manifest);
    }

    public void cancel() {
      cancelled = true;
    }

    /**
     * Starts the manifest loader.
     */
    public void start() {
      // singleLoad delivers onSingleManifest or onSingleManifestError on the main handler's
      // looper, so renderer building and error reporting run on that thread.
      manifestFetcher.singleLoad(listener.getMainHandler().getLooper(), this);
    }

    /**
     * Implement {@link ManifestFetcher.ManifestCallback#onSingleManifestError(IOException)}
     */
    @Override
    public void onSingleManifestError(IOException e) {
      if (cancelled) {
        return;
      }
      listener.onRenderersError(e);
    }

    private void buildRenderers(SmoothStreamingManifest smoothStreamingManifest) {
      if (cancelled) return;

      Handler handler = listener.getMainHandler();
      // One load control and one 65536-byte allocator are shared by all three sample sources, so
      // they buffer against a common memory budget.
      DefaultLoadControl allocator =
              new DefaultLoadControl(new DefaultAllocator(65536));
      // The bandwidth meter is the transfer listener of all three data sources and also feeds the
      // video adaptive evaluator, so audio and text downloads count towards the measured
      // bandwidth.
      DefaultBandwidthMeter eventListener = new DefaultBandwidthMeter(handler, listener);

      StreamingDrmSessionManager drmSessionManager = null;
      SmoothStreamingManifest.ProtectionElement drmInitData = smoothStreamingManifest.protectionElement;
      // A null protection element means clear content: drmSessionManager stays null and the
      // renderers are built without DRM.
      if (drmInitData != null) {
        // When Util.SDK_INT is below 18, protected content fails with UnsupportedDrmException(1) and no
        // renderers are built.
        if (Util.SDK_INT < 18) {
          listener.onRenderersError(new UnsupportedDrmException(1));
          return;
        }
        try {
          // The session is keyed by the manifest's protection system UUID. Key requests go through
          // drmCallback, and DRM events go to the listener on the main handler.
          drmSessionManager = new StreamingDrmSessionManager(drmInitData.uuid, listener.getPlaybackLooper(),
                  drmCallback, null, listener.getMainHandler(), listener);
        } catch (UnsupportedDrmException e) {
          listener.onRenderersError(e);
          return;
        }
      }

      // Build the video renderer.
      DefaultUriDataSource videoDataSource = new DefaultUriDataSource(context, eventListener, userAgent);
      // The last argument is a live edge latency of 30000 ms. Only video gets an adaptive format
      // evaluator and can switch bitrate; audio and text pass null.
      SmoothStreamingChunkSource videoChunkSource =
              new SmoothStreamingChunkSource(manifestFetcher,
              DefaultSmoothStreamingTrackSelector.newVideoInstance(context, true, false, multiplexed), videoDataSource,
              new FormatEvaluator.AdaptiveEvaluator(eventListener), 30 * 1000);
      // Buffer contributions are whole multiples of the 65536-byte segment: 200 for video, 54 for
      // audio and 2 for text. The final argument is the event source id (0 video, 1 audio, 2
      // text), matching the renderer slots below.
      ChunkSampleSource videoSampleSource = new ChunkSampleSource(videoChunkSource, allocator,
              13107200, handler, listener, 0);
      // Allows 5000 ms joining time. true lets clear samples play before keys are ready, and
      // dropped frames are reported to the listener after each 50.
      TrackRenderer videoRenderer = new MediaCodecVideoTrackRenderer(context, videoSampleSource,
              MediaCodecSelector.DEFAULT, MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT, 5000, drmSessionManager, true,
              handler, listener, 50);

      // Build the audio renderer.
      DefaultUriDataSource audioDataSource = new DefaultUriDataSource(context, eventListener, userAgent);
      SmoothStreamingChunkSource audioChunkSource =
              new SmoothStreamingChunkSource(manifestFetcher,
              DefaultSmoothStreamingTrackSelector.newAudioInstance(), audioDataSource, null, 30 * 1000);
      ChunkSampleSource audioSampleSource = new ChunkSampleSource(audioChunkSource, allocator,
              3538944, handler, listener, 1);
      TrackRenderer audioRenderer = new MediaCodecAudioTrackRenderer(audioSampleSource, MediaCodecSelector.DEFAULT,
              drmSessionManager, true, handler, listener, AudioCapabilities.getCapabilities(context),
              3);

      // Build the text renderer.
      DefaultUriDataSource textDataSource = new DefaultUriDataSource(context, eventListener, userAgent);
      SmoothStreamingChunkSource textChunkSource =
              new SmoothStreamingChunkSource(manifestFetcher,
              DefaultSmoothStreamingTrackSelector.newTextInstance(), textDataSource, null, 30 * 1000);
      ChunkSampleSource textSampleSource = new ChunkSampleSource(textChunkSource, allocator,
              131072, handler, listener, 2);
      // Text output goes to the listener on the main handler's looper.
      TrackRenderer textRenderer = new TextTrackRenderer(textSampleSource, listener,
              handler.getLooper());

      // Invoke the callback.
      TrackRenderer[] renderers = new TrackRenderer[4];
      renderers[0] = videoRenderer;
      renderers[1] = audioRenderer;
      renderers[2] = textRenderer;
      // Renderers are returned in fixed slots (video 0, audio 1, text 2) together with the shared
      // bandwidth meter.
      listener.onRenderers(renderers, eventListener);
    }
  }
}
