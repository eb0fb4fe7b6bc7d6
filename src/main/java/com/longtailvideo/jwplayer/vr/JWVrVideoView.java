/*
 * Android layout that plays a video inside a GvrView and switches between an inline view,
 * fullscreen and VR mode while driving overlay controls. loadUri creates or reuses a
 * UserAgentProvider, picks a mono or stereo renderer from stereoMode and installs it in the
 * GvrView, building a new GvrView if a renderer was already set. PlayerListener turns player
 * callbacks into playerState codes and icon updates and forwards them to eventListener. Fullscreen
 * is detected by comparing the current layout params by reference with defaultLayoutParams. The
 * package's runnables and click listeners act through the package-visible fields gvrView,
 * playerState, eventListener and lastInteractionTime.
 */
package com.longtailvideo.jwplayer.vr;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.app.AppCompatDelegate;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.util.PlayerControl;
import com.google.vr.sdk.base.GvrView;
import com.longtailvideo.jwplayer.vr.analytics.WebAnalytics;
import com.longtailvideo.jwplayer.vr.renderer.MonoVideoRenderer;
import com.longtailvideo.jwplayer.vr.renderer.StereoVideoRenderer;
import com.longtailvideo.jwplayer.vr.renderer.VideoRenderer;
import com.longtailvideo.jwplayer.vr.source.MediaSource;
import com.longtailvideo.jwplayer.vr.source.UserAgentProvider;
import com.longtailvideo.jwplayer.vr.ui.IconController;
import com.longtailvideo.jwplayer.vr.ui.MediaController;
import com.longtailvideo.jwplayer.vr.util.StereoModeUtils;
import com.longtailvideo.jwplayer.vr.util.ViewFader;

import java.lang.reflect.InvocationTargetException;

@SuppressWarnings({"WeakerAccess", "unused"})
public class JWVrVideoView extends RelativeLayout {

    static {
        // Runs once when the class loads, before any instance inflates its layout, so AppCompat
        // can resolve vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    // Host callbacks; every call site checks eventListener for null, so a host may leave it unset.
    public interface EventListener {
        void onStateChanged(int state, int previousState);

        void onFullscreenChanged();

        void onVRModeChanged(boolean isVRMode);

        void onBackPressed2();

        void onControlsShown();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // region Private Members
    ////////////////////////////////////////////////////////////////////////////////////////////////
    private class PlayerListener implements VideoRenderer.OnSurfaceReadyListener, MediaSource.PlayerEventListener {
        @Override
        public void onSurfaceReady(UserAgentProvider player) {
            player.setAnalytics(webAnalytics);
            if (isVRMode()) {
                mediaController.setEnabled(false);
            } else {
                mediaController.setEnabled(true);
            }
        }

        @Override
        public void onVideoSizeChanged(int width, int height, int rotation, float widthHeightRatio) {
            // Not used
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // Leaving state 3 removes the buffering indicator that case 3 shows.
            if (playerState == 3 && playbackState != 3) {
                iconController.hideBuffering();
            }
            // Maps the player's playback state to this view's state codes
            int newState = playerState;
            switch (playbackState) {
                case 1:
                    newState = 1;
                    break;
                case 3:
                    iconController.showBuffering();
                    newState = 3;
                    break;
                case 4:
                    if (playWhenReady)
                        newState = 4;
                    else
                        newState = 2;
                    break;
                case 5:
                    iconController.showReplayButton();
                    volumeController.restoreDefaultVolume();
                    newState = 5;
                    break;
            }
            if (eventListener != null) {
                eventListener.onStateChanged(newState, playerState);
            }
            // Updated after the callback, so a listener that calls getPlayerState inside
            // onStateChanged still sees the old value.
            playerState = newState;
        }

        @Override
        public void onPlayerError(Exception error) {
            if (error instanceof ExoPlaybackException && error.getCause() != null) {
                Toast.makeText(activity, error.getCause().getLocalizedMessage(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(activity, error.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    // The constructors set this to the Activity context; volume control, orientation, window flags
    // and toasts all go through it.
    private Activity activity;
    private IconController iconController;
    private MediaController mediaController;

    private ImageView fullscreenToggle;
    private ImageView vrModeToggle;
    private ViewGroup mediaControls;

    private VolumeController volumeController;

    private UserAgentProvider userAgentProvider;
    private PlayerListener playerListener = new PlayerListener();
    private VideoRenderer renderer;

    /*default*/ GvrView gvrView;

    // Params treated as the non-fullscreen layout. The setLayoutParams override replaces them,
    // while setFullscreen changes params through super so this value survives.
    private ViewGroup.LayoutParams defaultLayoutParams;
    // Orientation requested before entering fullscreen, restored when fullscreen is left.
    private int savedOrientation;

    /*default*/ int playerState = 1;
    /*default*/ EventListener eventListener;
    private WebAnalytics webAnalytics;

    /*default*/  long lastInteractionTime = System.currentTimeMillis();
    // endregion

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // region View Constructors
    ////////////////////////////////////////////////////////////////////////////////////////////////
    public JWVrVideoView(Context context) {
        super(context);
        init(context);
    }

    public JWVrVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    // endregion

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // region Private Methods
    ////////////////////////////////////////////////////////////////////////////////////////////////
    private void init(Context context) {
        if (isInEditMode()) {
            showLogo();
            return;
        }
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("Context must be an instance of Activity!");
        }
        activity = (Activity) context;
        defaultLayoutParams = getLayoutParams();
        webAnalytics = new WebAnalytics(context, this);
        volumeController = new VolumeController();
        LayoutInflater.from(context).inflate(R.layout.jw_vr_view, this, true);

        iconController = new IconController(context);
        ViewGroup iconContainer = (ViewGroup) findViewById(R.id.icon_controller_container);
        if (iconContainer != null) {
            iconContainer.addView(iconController);
        }

        fullscreenToggle = (ImageView) findViewById(R.id.fullscreen_toggle);
        if (fullscreenToggle != null) {
            fullscreenToggle.setOnClickListener(new FullscreenClickListener(this));
            // Both toggles start hidden. The setVRMode(false) call in initGvrView then shows them
            // again through setControlsEnabled(true).
            fullscreenToggle.setVisibility(View.GONE);
        }

        vrModeToggle = (ImageView) findViewById(R.id.vr_mode_toggle);
        if (vrModeToggle != null) {
            vrModeToggle.setOnClickListener(new VrModeClickListener(this));
            vrModeToggle.setVisibility(View.GONE);
        }

        mediaController = new MediaController(activity);
        ViewGroup mcontlr = (ViewGroup) findViewById(R.id.media_controller_container);
        if (mcontlr != null) {
            mcontlr.addView(mediaController);
        }
        // The controller is kept disabled until onSurfaceReady decides based on VR mode.
        mediaController.setEnabled(false);
        mediaControls = (ViewGroup) findViewById(R.id.media_controls);
        initGvrView();
    }

    // Editor preview only: a black background with the logo centred.
    private void showLogo() {
        setBackgroundColor(0xFF000000);
        ImageView imageView = new ImageView(getContext());
        imageView.setBackgroundResource(R.drawable.jw_logo_red);
        addView(imageView, getIconLayoutParams());
    }


    // When rebuilding, the old view's VR mode is carried over to the new one and the old view is
    // removed and shut down. Index 0 places the GvrView below the inflated controls. The setVRMode
    // call also fires onVRModeChanged and updates analytics, including on first init with false.
    private void initGvrView() {
        boolean isVr = false;
        if (gvrView != null) {
            isVr = gvrView.getVRMode();
            removeView(gvrView);
            gvrView.shutdown();
        }
        gvrView = new GvrView(getContext());
        setVRMode(isVr);
        gvrView.setTransitionViewEnabled(true);
        gvrView.setOnCardboardBackButtonListener(new BackPressRunnable(this));
        gvrView.setOnCardboardTriggerListener(new TriggerRunnable(this));
        addView(gvrView, 0, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    // The flags are cleared to 0 only when immersive is false and SYSTEM_UI_FLAG_FULLSCREEN is
    // currently set. Otherwise the full immersive set replaces whatever flags were there.
    private void setImmersiveMode(boolean immersive) {
        int vis = activity.getWindow().getDecorView().getSystemUiVisibility();
        if (immersive || (vis & View.SYSTEM_UI_FLAG_FULLSCREEN) != View.SYSTEM_UI_FLAG_FULLSCREEN) {
            vis = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            vis = 0;
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(vis);
    }

    // The first renderer goes into the existing GvrView. Any later one gets a freshly built
    // GvrView, which keeps the VR mode. The new renderer's ready flag starts equal to the current
    // VR mode.
    private void setRenderer(VideoRenderer renderer) {
        if (this.renderer != null) {
            this.initGvrView();
        }
        renderer.setReady(this.gvrView.getVRMode());

        // StereoRenderer is checked first, so a renderer implementing both interfaces takes the
        // stereo path. A renderer implementing neither throws before this.renderer is replaced.
        if (renderer instanceof GvrView.StereoRenderer) {
            this.gvrView.setRenderer((GvrView.StereoRenderer) renderer);
        } else if (renderer instanceof GvrView.Renderer) {
            this.gvrView.setRenderer((GvrView.Renderer) renderer);
        } else {
            throw new IllegalArgumentException("VideoRenderer does not implement one of the " +
                    "GvrView.Renderer interfaces!");
        }
        this.renderer = renderer;
    }

    // Throws after destroy, because destroy clears gvrView. Enabling VR locks the icons, marks the
    // renderer ready (it can be null during first init), notifies the listener and analytics, and
    // hides the toggles and media controller. Disabling does the reverse.
    private void setVRMode(boolean enable) {
        if (this.gvrView == null) {
            throw new IllegalStateException("setRenderer() must be called before calling setVRMode()!");
        }
        this.iconController.setLocked(enable);
        this.gvrView.setVRModeEnabled(enable);
        if (this.renderer != null) {
            this.renderer.setReady(enable);
        }
        if (this.eventListener != null) {
            this.eventListener.onVRModeChanged(enable);
        }
        this.webAnalytics.setVrEnabled(enable);
        this.setControlsEnabled(!enable);
    }

    private void setControlsEnabled(boolean enable) {
        if (enable) {
            if (this.vrModeToggle != null) this.vrModeToggle.setVisibility(VISIBLE);
            if (this.fullscreenToggle != null) this.fullscreenToggle.setVisibility(VISIBLE);
        } else {
            if (this.vrModeToggle != null) this.vrModeToggle.setVisibility(GONE);
            if (this.fullscreenToggle != null) this.fullscreenToggle.setVisibility(GONE);
        }
        this.mediaController.setEnabled(enable);
    }

    /*default*/ final void hideControls() {
        // Fades the controls container out with a duration of 2000, versus 1000 for the fade-in in
        // showControls.
        ViewFader.fadeOut(this.mediaControls, 2000);
    }

    // Routes hardware volume keys to the music stream while playing. The default stream is
    // restored when playback reaches state 5.
    private class VolumeController {
        public void restoreDefaultVolume() {
            activity.setVolumeControlStream(AudioManager.USE_DEFAULT_STREAM_TYPE);
        }

        public void enableMusicVolume() {
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        }
    }

    private RelativeLayout.LayoutParams getIconLayoutParams() {
        RelativeLayout.LayoutParams lparam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // -1 is RelativeLayout.TRUE, so the image is centred both ways.
        lparam.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        return lparam;
    }
    // endregion

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // region Public Methods
    ////////////////////////////////////////////////////////////////////////////////////////////////
    public void showControls(int timeout) {
        ViewFader.fadeIn(mediaControls, 1000);
        this.lastInteractionTime = System.currentTimeMillis();
        if (timeout > 0)
            this.postDelayed(new HideControlsRunnable(this, this.lastInteractionTime), timeout);
    }

    public void loadVideo(String uri, int stereoMode, boolean playImmediately) {
        Uri video = Uri.parse(uri);
        // The stream type is derived from the URI itself by StereoModeUtils.
        this.loadUri(video, stereoMode, StereoModeUtils.getVideoType(video), playImmediately);
    }

    public void loadUri(Uri uri, int stereoMode, int type, boolean playImmediately) {
        // The provider is created once and reused for later loads, and is prepared with the new
        // URI before the renderer is chosen.
        if (this.userAgentProvider == null) {
            this.userAgentProvider = new UserAgentProvider(this.activity, mediaController, playerListener);
        }
        this.userAgentProvider.prepare(uri.toString(), type, playImmediately);

        VideoRenderer renderer = null;

        // 0 is mono, 1 and 2 are the stereo layouts
        switch (stereoMode) {
            case 0:
                renderer = new MonoVideoRenderer(this.activity,
                        new Handler(this.activity.getMainLooper()),
                        this.userAgentProvider,
                        this.playerListener);
                break;

            case 1:
            case 2:
                renderer = new StereoVideoRenderer(this.activity,
                        new Handler(this.activity.getMainLooper()),
                        this.userAgentProvider,
                        this.playerListener,
                        stereoMode);
                break;
            // An unknown stereoMode throws only after the provider has already been prepared with
            // the new URI.
            default:
                throw new IllegalArgumentException("stereoMode is not one of the " +
                        "JWVrVideoView.StereoMode constants!");
        }
        this.webAnalytics.setMedia(uri.toString(), playImmediately, stereoMode);
        this.setRenderer(renderer);
        // Immediate playback hides the overlay buttons, routes volume keys to music and shows the
        // controls for 5000.
        if (playImmediately) {
            this.iconController.hideAllButtons();
            this.volumeController.enableMusicVolume();
            this.showControls(5000);
        }
    }

    public int getPlayerState() {
        return this.playerState;
    }

    // Returns -1 until a video is loaded or while the provider has no player. A non-null renderer
    // implies userAgentProvider was set, because loadUri creates it first.
    public int getDuration() {
        if (this.renderer != null) {
            PlayerControl player = this.userAgentProvider.getPlayer();
            if (player != null) return player.getDuration();
        }
        return -1;
    }

    public int getPosition() {
        if (this.renderer != null) {
            PlayerControl player = this.userAgentProvider.getPlayer();
            if (player != null) return player.getCurrentPosition();
        }
        return -1;
    }

    public void seekTo(int position) {
        if (this.renderer != null) {
            PlayerControl player = this.userAgentProvider.getPlayer();
            if (player != null) player.seekTo(position);
        }
    }

    // This is a reference comparison. Any layout-param change made through the overridden
    // setLayoutParams counts as non-fullscreen.
    public boolean isFullscreen() {
        return this.getLayoutParams() != this.defaultLayoutParams;
    }

    public boolean isVRMode() {
        return this.gvrView != null && this.gvrView.getVRMode();
    }

    public boolean isReady() {
        return this.renderer != null;
    }

    // Toggles regardless of the argument. The argument only matters when entering, where true also
    // switches VR on. Leaving restores the saved orientation, turns VR and immersive mode off, and
    // puts back the default params.
    public void setFullscreen(boolean fullscreen) {
        if (this.isFullscreen()) {
            if (this.activity.getRequestedOrientation() != this.savedOrientation) {
                this.activity.setRequestedOrientation(this.savedOrientation);
            }
            this.setVRMode(false);
            this.setImmersiveMode(false);
            super.setLayoutParams(this.defaultLayoutParams);
        } else {
            this.savedOrientation = this.activity.getRequestedOrientation();
            // A device already at ROTATION_270 is given reverse landscape, so it keeps its current
            // physical orientation instead of being flipped.
            if (this.activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                if (this.activity.getWindowManager().getDefaultDisplay().getRotation() != Surface.ROTATION_270) {
                    this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                }
            }
            if (!this.gvrView.getVRMode() && fullscreen) {
                this.setVRMode(true);
            }

            try {
                // Reflection builds new params of the current params' own class with MATCH_PARENT
                // both ways, so the parent receives its own LayoutParams subtype. If that class
                // has no (int, int) constructor, the error is only printed, the params stay
                // unchanged, isFullscreen stays false, and immersive mode is still applied below.
                super.setLayoutParams((ViewGroup.LayoutParams) this.getLayoutParams().getClass()
                        .getConstructor(int.class, int.class)
                        .newInstance(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));

            } catch (NoSuchMethodException | InstantiationException | InvocationTargetException | IllegalAccessException e) {
                e.printStackTrace();
            }
            this.setImmersiveMode(true);
        }
        if (this.eventListener != null) this.eventListener.onFullscreenChanged();
        this.invalidate();
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Every outside call redefines the default. Calling it while fullscreen therefore makes
        // isFullscreen return false.
        super.setLayoutParams(params);
        defaultLayoutParams = params;
    }

    // Releases the player and stops analytics. With gvrView cleared, isVRMode returns false and
    // toggleVRMode returns at once.
    public void destroy() {
        if (this.userAgentProvider != null) {
            this.userAgentProvider.release();
        }
        this.webAnalytics.stop();
        if (this.gvrView != null) {
            this.gvrView.shutdown();
            this.gvrView = null;
        }
    }

    public void pause() {
        // Pauses the GvrView, and the player too when one exists.
        this.gvrView.onPause();
        if (this.userAgentProvider != null)
            this.userAgentProvider.onPause();
    }

    public void resume() {
        this.gvrView.onResume();
        if (this.userAgentProvider != null)
            this.userAgentProvider.onResume();
        // Reapplies the immersive flags on resume when the view is still fullscreen.
        if (this.isFullscreen()) this.setImmersiveMode(true);
    }

    // Does nothing until a video is loaded. In VR mode the overlay controls are not shown.
    public void play() {
        if (this.renderer != null) {
            this.userAgentProvider.start();
            this.volumeController.enableMusicVolume();
            this.iconController.showPauseButton();
            if (!this.gvrView.getVRMode()) {
                this.showControls(5000);
            }
            this.webAnalytics.setOrientation(userAgentProvider.getOrientation());
        }
    }

    // Cases: fullscreen without VR enters VR; inline goes to fullscreen, where setFullscreen(true)
    // also turns VR on; in VR, VR is switched off but fullscreen is kept and the controls are
    // shown for 5000.
    public void toggleVRMode() {
        if (this.gvrView == null) return;
        if (this.isFullscreen() && !this.isVRMode()) {
            this.setControlsEnabled(false);
            this.setVRMode(true);
        } else if (!this.isFullscreen() && !this.isVRMode()) {
            this.setFullscreen(true);
        } else {
            this.setVRMode(false);
            this.setControlsEnabled(true);
            this.showControls(5000);
        }
    }

    // Passing null clears the listener. Every callback is skipped while it is null.
    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }
    // endregion
}
