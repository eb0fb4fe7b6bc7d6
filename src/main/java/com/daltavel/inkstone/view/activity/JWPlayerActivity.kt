/*
 * Plays video in a JW VR video view whose lookup may be null, so every player call goes through a
 * safe call and does nothing without the view. setUpViews registers the activity as the view's
 * event listener. onResume loads the built-in manifest if the view is not ready, then resumes it;
 * pause and destroy follow the activity. Clicks from three buttons are merged into one stream, and
 * each click loads that button's label text as the URL. Back leaves fullscreen before it finishes
 * the activity.
 */
package com.daltavel.inkstone.view.activity

import android.widget.Button
import com.longtailvideo.jwplayer.vr.JWVrVideoView
import com.daltavel.inkstone.R
import com.daltavel.inkstone.util.rxClicks
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.kotlin.bindUntilEvent

/**
 * All five listener callbacks are empty; the listener is registered in setUpViews.
 */
class JWPlayerActivity : BaseActivity(R.layout.activity_jwplayer), JWVrVideoView.EventListener {

    private val _playerView by lazy { findViewById<JWVrVideoView?>(R.id.activity_jwplayer_view) }
    private val _videoButton1 by lazy { findViewById<Button>(R.id.activity_jwplayer_video1_button) }
    private val _videoButton2 by lazy { findViewById<Button>(R.id.activity_jwplayer_video2_button) }
    private val _videoButton3 by lazy { findViewById<Button>(R.id.activity_jwplayer_video3_button) }
    private val _videoUrl = "http://content.jwplatform.com/manifests/G3ADNSa0.m3u8"
    private fun initJWPlayer() = _playerView?.setEventListener(this)

    override fun bindListeners() {
        super.bindListeners()
        // The merged stream is disposed on DESTROY, so no click can reach the player after
        // onDestroy has destroyed it.
        _videoButton1.rxClicks()
                .mergeWith(_videoButton2.rxClicks())
                .mergeWith(_videoButton3.rxClicks())
                .bindUntilEvent(this, ActivityEvent.DESTROY)
                .subscribe {
                    // The emitted item is compared with the first button: that button loads with
                    // mode 1, and buttons 2 and 3 load with mode 0.
                    val mode = if (it == _videoButton1) 1 else 0
                    (it as? Button)?.let { button ->
                        loadVideo(button.text.toString(), mode)
                    }
                }
    }

    override fun setUpViews() {
        super.setUpViews()
        initJWPlayer()
    }

    /**
     * If the view exists and is fullscreen, back only leaves fullscreen. A missing view or normal
     * view falls through to the default back handling.
     */
    override fun onBackPressed() {
        _playerView?.let {
            if (it.isFullscreen) {
                it.setFullscreen(false)
            } else {
                super.onBackPressed()
            }
        } ?: run {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        _playerView?.destroy()
    }

    override fun onPause() {
        super.onPause()
        _playerView?.pause()
    }

    override fun onResume() {
        super.onResume()
        _playerView?.let {
            if (!it.isReady) {
                // Loads the built-in manifest with mode 1 only when isReady is false.
                _playerView?.loadVideo(_videoUrl, 1, true)
            }
        }
        // resume runs whether or not a load was just started.
        _playerView?.resume()
    }

    private fun loadVideo(videoUrl: String, mode: Int) {
        // Rewinds to position 0 before the new URL is loaded.
        _playerView?.seekTo(0)
        _playerView?.loadVideo(videoUrl, mode, true)
    }

    override fun onStateChanged(oldState: Int, newState: Int) {
    }

    override fun onVRModeChanged(enabled: Boolean) {
    }

    override fun onBackPressed2() {
    }

    override fun onControlsShown() {
    }

    override fun onFullscreenChanged() {
    }
}
