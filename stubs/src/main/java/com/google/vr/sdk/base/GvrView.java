// Stand-in for Google VR's GvrView (sdk-base): a plain view that keeps its VR mode, listeners and renderer; draws nothing.
package com.google.vr.sdk.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import javax.microedition.khronos.egl.EGLConfig;

/**
 * No GL surface and no libgvr: the renderer is kept but never called, since there is no GL
 * context to draw in.
 */
public class GvrView extends FrameLayout {

    private boolean vrMode;
    private boolean transitionViewEnabled;
    private Runnable cardboardBackButtonListener;
    private Runnable cardboardTriggerListener;
    private Object renderer;
    private boolean paused;

    public GvrView(Context context) {
        super(context);
    }

    public GvrView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getVRMode() {
        return vrMode;
    }

    public void setVRModeEnabled(boolean enabled) {
        vrMode = enabled;
    }

    public void setTransitionViewEnabled(boolean enabled) {
        transitionViewEnabled = enabled;
    }

    public void setOnCardboardBackButtonListener(Runnable listener) {
        cardboardBackButtonListener = listener;
    }

    public void setOnCardboardTriggerListener(Runnable listener) {
        cardboardTriggerListener = listener;
    }

    public void setRenderer(StereoRenderer renderer) {
        this.renderer = renderer;
    }

    public void setRenderer(Renderer renderer) {
        this.renderer = renderer;
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    public void shutdown() {
        if (renderer instanceof StereoRenderer) ((StereoRenderer) renderer).onRendererShutdown();
        else if (renderer instanceof Renderer) ((Renderer) renderer).onRendererShutdown();
        renderer = null;
    }

    /** Only the callbacks the app's renderers implement. */
    public interface StereoRenderer {
        void onSurfaceChanged(int width, int height);

        void onSurfaceCreated(EGLConfig config);

        void onRendererShutdown();
    }

    /** Only the callbacks the app's renderers implement. */
    public interface Renderer {
        void onSurfaceChanged(int width, int height);

        void onSurfaceCreated(EGLConfig config);

        void onRendererShutdown();
    }
}
