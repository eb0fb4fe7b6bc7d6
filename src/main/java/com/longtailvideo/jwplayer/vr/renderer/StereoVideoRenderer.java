package com.longtailvideo.jwplayer.vr.renderer;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.vr.sdk.base.o;
import com.longtailvideo.jwplayer.vr.source.UserAgentProvider;

import javax.microedition.khronos.egl.EGLConfig;

/**
 * The eye value picks the frame layout in SphereMesh: 0 unsplit, 1 top-bottom, any other value
 * side-by-side.
 */
public class StereoVideoRenderer extends VideoRenderer implements o.a_2{

    private int eye;
    public StereoVideoRenderer(Context context, Handler handler, UserAgentProvider userAgentProvider, OnSurfaceReadyListener listener, int eye) {
        super(context, handler, userAgentProvider, listener);
        this.eye = eye;
    }

    @Override
    public void a(int i, int i1) {
        Log.i("StereoVideoRenderer", "onSurfaceChanged(width, height) width: " + i + ", height: " + i1);
    }

    /**
     * Builds the sphere with this renderer's eye layout; needs a current GL context.
     */
    @Override
    public void a(EGLConfig eglConfig) {
        super.initialize(eye);
    }

    @Override
    public void a() {

    }
}
