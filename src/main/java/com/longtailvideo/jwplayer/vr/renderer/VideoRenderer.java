/*
 * Holds the state shared by the mono and stereo renderers: context, handler, sphere mesh,
 * transformation matrices and video source. Subclasses call initialize from their surface-created
 * callback. It builds the mesh, then posts SurfaceSetup, which wraps the mesh's SurfaceTexture in
 * a Surface, hands it to the UserAgentProvider and notifies the listener.
 */
package com.longtailvideo.jwplayer.vr.renderer;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.Handler;

import com.longtailvideo.jwplayer.vr.R;
import com.longtailvideo.jwplayer.vr.source.UserAgentProvider;
import com.longtailvideo.jwplayer.vr.utils.GlUtil;

public abstract class VideoRenderer {
    protected Context context;
    protected Handler handler;
    protected SphereMesh sphere;
    protected boolean ready;

    // Transformation matrices.
    protected float[] modelMatrix;
    protected float[] viewMatrix;
    protected float[] projectionMatrix;
    protected float[] modelViewMatrix;
    protected float[] mvpMatrix;
    protected UserAgentProvider userAgentProvider;
    protected OnSurfaceReadyListener listener;

    public VideoRenderer(Context context, Handler handler, UserAgentProvider userAgentProvider, OnSurfaceReadyListener listener) {
        this.context = context;
        this.handler = handler;
        this.userAgentProvider = userAgentProvider;
        this.listener = listener;

        modelMatrix = new float[16];
        viewMatrix = new float[16];
        projectionMatrix = new float[16];
        modelViewMatrix = new float[16];
        mvpMatrix = new float[16];

        // Set the view matrix. This matrix can be said to represent the camera position.
        Matrix.setLookAtM(viewMatrix, 0, 0.0f, 0.0f, 0.01f, (float) Math.toRadians(-90), 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);
    }

    protected void initialize(int eye){
        int vshader = GlUtil.loadShader(context, GLES20.GL_VERTEX_SHADER, R.raw.vertex_shader);
        int fshader = GlUtil.loadShader(context, GLES20.GL_FRAGMENT_SHADER, R.raw.fragment_shader);
        int sphereScale = 5;
        // Scale 5 and radius 1 give a unit sphere of 80 slices with 96 vertices each.
        sphere = new SphereMesh(sphereScale, 1f, vshader, fshader, eye);
        GlUtil.checkGlError("VideoSphere program");

        // Posted only after sphere is assigned, because SurfaceSetup reads it when it later runs
        // on the handler's thread.
        handler.post(new SurfaceSetup(this));

        Matrix.setIdentityM(modelMatrix, 0);

        GlUtil.checkGlError("initialize()");
    }

    /**
     * Sets a flag indicating that the {@link VideoRenderer} is ready to be drawn.
     * @param ready false to prevent the VideoRenderer from being drawn.
     */
    public void setReady(boolean ready) {
        this.ready = ready;
    }
    public interface OnSurfaceReadyListener{
        void onSurfaceReady(UserAgentProvider userAgentProvider);
    }
}
