package com.longtailvideo.jwplayer.vr.source;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer.J;
import com.google.android.exoplayer.a.l_2;
import com.google.android.exoplayer.a.q;
import com.google.android.exoplayer.drm.UnsupportedDrmException;
import com.google.android.exoplayer.s;
import com.google.android.exoplayer.smoothstreaming.SmoothStreamingManifestParser;
import com.google.android.exoplayer.upstream.i_2;
import com.google.android.exoplayer.upstream.j_2;
import com.google.android.exoplayer.upstream.k_2;
import com.google.android.exoplayer.util.A;
import com.google.android.exoplayer.util.ManifestFetcher;

import java.io.IOException;

public class SmoothStreamingSource implements MediaSource.Listener {

  private final Context context;
  private final String manifestUrl;
  private final boolean multiplexed;
  private final String userAgent;
  private final com.google.android.exoplayer.drm.c_2 drmCallback;
  private final int maxBitrate;
  private ManifestLoader loader;

  public SmoothStreamingSource(Context context, String userAgent, String manifestUrl,
                               com.google.android.exoplayer.drm.c_2 drmCallback, int maxBitrate, boolean multiplexed) {
    this.context = context;
    this.userAgent = userAgent;
    this.manifestUrl = A.f(manifestUrl).endsWith("/manifest") ? manifestUrl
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
    // Each prepare builds a new loader that reports only to the listener passed here.
    loader = new ManifestLoader(context, userAgent, manifestUrl, drmCallback, maxBitrate, multiplexed, listener);
    loader.start();
  }

  /**
   * Implement {@link MediaSource.Listener#release()}
   */
  @Override
  public void release() {
    // Safe to call before prepare or more than once; the null check and reset make repeat calls
    // no-ops.
    if (loader != null) {
      loader.cancel();
      loader = null;
    }
  }

  /**
   * Fetches the manifest once and builds the renderers from it. After cancel(), callbacks from the
   * fetch are ignored and not forwarded to the listener.
   */
  private static final class ManifestLoader
          implements ManifestFetcher.b_2<com.google.android.exoplayer.smoothstreaming.c_2> {

    private final Context context;
    private final String userAgent;
    private final com.google.android.exoplayer.drm.c_2 drmCallback;
    private final MediaSource listener;
    private final int maxBitrate;
    private final boolean multiplexed;

    private final ManifestFetcher<com.google.android.exoplayer.smoothstreaming.c_2> manifestFetcher;

    private boolean cancelled;

    public ManifestLoader(Context context, String userAgent, String manifestUrl,
                          com.google.android.exoplayer.drm.c_2 drmCallback, int maxBitrate, boolean multiplexed,
                          MediaSource listener) {
      this.context = context;
      this.userAgent = userAgent;
      this.drmCallback = drmCallback;
      this.maxBitrate = maxBitrate;
      this.multiplexed = multiplexed;
      this.listener = listener;

      SmoothStreamingManifestParser parser = new SmoothStreamingManifestParser();
      this.manifestFetcher =
              new ManifestFetcher<>(manifestUrl, new j_2(userAgent, null), parser);
    }

    /**
     * Implement {@link ManifestFetcher.b_2#a(Object)}
     */
    @Override
    public void a(com.google.android.exoplayer.smoothstreaming.c_2 manifest) {
      buildRenderers(manifest);
    }

    public void cancel() {
      // Only sets a flag. A fetch already in flight still completes, but both callbacks check the
      // flag.
      cancelled = true;
    }

    /**
     * Starts the manifest loader.
     */
    public void start() {
      // Fetch callbacks arrive on the looper of the listener's main handler.
      manifestFetcher.a(listener.getMainHandler().getLooper(), this);
    }

    /**
     * Implement {@link ManifestFetcher.b_2#a(IOException)}
     */
    @Override
    public void a(IOException e) {
      // Errors that arrive after release are dropped so the listener sees nothing once cancelled.
      if (cancelled) {
        return;
      }
      listener.onRenderersError(e);
    }

    private void buildRenderers(com.google.android.exoplayer.smoothstreaming.c_2 smoothStreamingManifest) {
      if (cancelled) return;

      Handler handler = listener.getMainHandler();
      // One allocator, built with 65536, is shared by all three sample sources. Their buffer sizes
      // below are whole multiples of it.
      com.google.android.exoplayer.f_2 allocator =
              new com.google.android.exoplayer.f_2(new com.google.android.exoplayer.upstream.g_2(65536));
      i_2 eventListener = new i_2(handler, listener);

      // Stays null for content without protection data, and is passed as null to the video and
      // audio renderers.
      com.google.android.exoplayer.drm.f_2 drmSessionManager = null;
      com.google.android.exoplayer.smoothstreaming.c_2.a_2 drmInitData = smoothStreamingManifest.e;
      if (drmInitData != null) {
        // When A.a is below 18, protected content fails with UnsupportedDrmException(1) and no
        // renderers are built.
        if (A.a < 18) {
          listener.onRenderersError(new UnsupportedDrmException(1));
          return;
        }
        try {
          drmSessionManager = new com.google.android.exoplayer.drm.f_2(drmInitData.a, listener.getPlaybackLooper(),
                  drmCallback, null, listener.getMainHandler(), listener);
        } catch (UnsupportedDrmException e) {
          listener.onRenderersError(e);
          return;
        }
      }

      // Build the video renderer.
      k_2 videoDataSource = new k_2(context, eventListener, userAgent);
      com.google.android.exoplayer.smoothstreaming.b_2 videoChunkSource =
              new com.google.android.exoplayer.smoothstreaming.b_2(manifestFetcher,
              com.google.android.exoplayer.smoothstreaming.a_2.a(context, true, false, multiplexed), videoDataSource,
              new q.a_2(eventListener), 30 * 1000);
      l_2 videoSampleSource = new l_2(videoChunkSource, allocator,
              13107200, handler, listener, 0);
      J videoRenderer = new com.google.android.exoplayer.A(context, videoSampleSource,
              s.a, maxBitrate, 5000, drmSessionManager, true, handler, listener, 50);

      // Build the audio renderer.
      k_2 audioDataSource = new k_2(context, eventListener, userAgent);
      com.google.android.exoplayer.smoothstreaming.b_2 audioChunkSource =
              new com.google.android.exoplayer.smoothstreaming.b_2(manifestFetcher,
              com.google.android.exoplayer.smoothstreaming.a_2.a(), audioDataSource, null, 30 * 1000);
      l_2 audioSampleSource = new l_2(audioChunkSource, allocator,
              3538944, handler, listener, 1);
      J audioRenderer = new com.google.android.exoplayer.q(audioSampleSource, s.a,
              drmSessionManager, true, handler, listener, com.google.android.exoplayer.audio.a_2.a(context),
              3);

      // Build the text renderer.
      k_2 textDataSource = new k_2(context, eventListener, userAgent);
      com.google.android.exoplayer.smoothstreaming.b_2 textChunkSource =
              new com.google.android.exoplayer.smoothstreaming.b_2(manifestFetcher,
              com.google.android.exoplayer.smoothstreaming.a_2.b(), textDataSource, null, 30 * 1000);
      l_2 textSampleSource = new l_2(textChunkSource, allocator,
              131072, handler, listener, 2);
      J textRenderer = new com.google.android.exoplayer.d.g_2(textSampleSource, listener,
              handler.getLooper());

      // Invoke the callback.
      J[] renderers = new J[4];
      // Slots 0–2 hold video, audio and text in that order. Slot 3 is left null.
      renderers[0] = videoRenderer;
      renderers[1] = audioRenderer;
      renderers[2] = textRenderer;
      listener.onRenderers(renderers, eventListener);
    }
  }
}
