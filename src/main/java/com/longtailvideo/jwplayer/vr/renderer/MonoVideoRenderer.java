/*
 * Lets GvrView draw mono 360-degree video through the shared sphere setup. When the GL surface is
 * created it builds the mesh in eye mode 0, so each slice gets one unsplit set of texture
 * coordinates; shutdown and size changes are only logged.
 */
package com.longtailvideo.jwplayer.vr.renderer;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.vr.sdk.base.GvrView;
import com.longtailvideo.jwplayer.vr.source.UserAgentProvider;

import javax.microedition.khronos.egl.EGLConfig;

public class MonoVideoRenderer extends VideoRenderer implements GvrView.Renderer{

    public MonoVideoRenderer(Context context, Handler handler, UserAgentProvider userAgentProvider, OnSurfaceReadyListener listener) {
        super(context, handler, userAgentProvider, listener);
    }

    @Override
    public void onRendererShutdown() {
        Log.i("MonoVideoRenderer", "onRendererShutdown");
    }

    @Override
    public void onSurfaceChanged(int i, int i1) {
        Log.i("MonoVideoRenderer", "onSurfaceChanged width: " + i + " height: " + i1);
    }

    @Override
    public void onSurfaceCreated(EGLConfig eglConfig) {
        // Runs once a GL context exists, which the mesh needs to link its shaders and create its
        // texture.
        super.initialize(0);
    }
}
