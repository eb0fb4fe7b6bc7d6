/*
 * Lets GvrView draw stereo video through the shared sphere setup. The eye mode given at
 * construction is passed to the mesh when the GL surface is created: 0 gives one unsplit mapping,
 * 1 splits the frame top and bottom, and other values split it side by side.
 */
package com.longtailvideo.jwplayer.vr.renderer;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.vr.sdk.base.GvrView;
import com.longtailvideo.jwplayer.vr.source.UserAgentProvider;

import javax.microedition.khronos.egl.EGLConfig;

public class StereoVideoRenderer extends VideoRenderer implements GvrView.StereoRenderer{

    /**
     * Kept until onSurfaceCreated, because the mesh can only be built once a GL context exists.
     */
    private int eye;
    public StereoVideoRenderer(Context context, Handler handler, UserAgentProvider userAgentProvider, OnSurfaceReadyListener listener, int eye) {
        super(context, handler, userAgentProvider, listener);
        this.eye = eye;
    }

    @Override
    public void onSurfaceChanged(int i, int i1) {
        Log.i("StereoVideoRenderer", "onSurfaceChanged(width, height) width: " + i + ", height: " + i1);
    }

    @Override
    public void onSurfaceCreated(EGLConfig eglConfig) {
        super.initialize(eye);
    }

    @Override
    public void onRendererShutdown() {

    }
}
