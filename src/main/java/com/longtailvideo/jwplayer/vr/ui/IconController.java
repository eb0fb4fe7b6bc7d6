/*
 * Shows the centre playback icons over the player: play, pause, replay and a buffering spinner.
 * Each show or hide call records the wanted visibility of each view in a map and applies it at
 * once unless the controller is locked. Locking snapshots the current visibilities and hides
 * everything; unlocking replays the map, so requests made while locked take effect then. The
 * buffering flag makes a later pause request show the spinner instead of the pause icon.
 */
package com.longtailvideo.jwplayer.vr.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.longtailvideo.jwplayer.vr.R;
import com.longtailvideo.jwplayer.vr.util.ViewFader;

import java.util.HashMap;
import java.util.Map;

public class IconController extends FrameLayout {

  private ImageView playIcon;
  private ImageView pauseIcon;
  private ImageView replayIcon;
  private ProgressBar bufferSpinner;

  private boolean buffering;
  private boolean locked = false;

  /**
   * Wanted visibility per view. A key is null when a view is missing from the layout; HashMap
   * accepts a null key and applyVisibilities skips it.
   */
  private Map<View, Integer> visibilityStates = new HashMap<>();

  public IconController(Context context) {
    super(context);

    LayoutInflater.from(context).inflate(R.layout.icon_controller, this, true);

    playIcon = (ImageView) findViewById(R.id.ic_play);
    if (playIcon != null ) playIcon.setVisibility(VISIBLE);
    pauseIcon = (ImageView) findViewById(R.id.ic_pause);
    if (pauseIcon != null) pauseIcon.setVisibility(GONE);
    replayIcon = (ImageView) findViewById(R.id.ic_replay);
    if (replayIcon != null) replayIcon.setVisibility(GONE);
    bufferSpinner = (ProgressBar) findViewById(R.id.ic_buffer_spinner);
    if (bufferSpinner != null) bufferSpinner.setVisibility(GONE);
  }

  private void applyVisibilities() {
    for (Map.Entry<View, Integer> entry : visibilityStates.entrySet()) {
      View v = entry.getKey();
      if (v != null) {
        v.setVisibility(entry.getValue());
      }
    }
  }

  public void hideAllButtons() {
    visibilityStates.put(playIcon, GONE);
    visibilityStates.put(pauseIcon, GONE);
    visibilityStates.put(replayIcon, GONE);

    // Applied even while locked, since hiding cannot reveal anything.
    applyVisibilities();
  }

  public void showPauseButton() {
    visibilityStates.put(playIcon, GONE);
    visibilityStates.put(replayIcon, GONE);

    if (pauseIcon != null) {
      // The fade is cancelled and alpha reset so that a repeated call starts a fresh fade from
      // fully opaque rather than from a half-faded icon.
      ViewFader.cancelFade(pauseIcon);
      pauseIcon.setAlpha(1f);
    }

    if (!locked) {
      if (buffering) {
        visibilityStates.put(bufferSpinner, VISIBLE);

        applyVisibilities();
      } else {
        visibilityStates.put(pauseIcon, VISIBLE);

        applyVisibilities();

        if (pauseIcon != null) {
          // The pause icon fades out over 2000 ms after appearing.
          ViewFader.fadeOut(pauseIcon, 2000);
        }
      }
    }
  }

  public void showBuffering() {
    // Remembered so that showPauseButton shows the spinner while buffering continues.
    buffering = true;

    visibilityStates.put(playIcon, GONE);
    visibilityStates.put(pauseIcon, GONE);
    visibilityStates.put(replayIcon, GONE);
    visibilityStates.put(bufferSpinner, VISIBLE);

    if (!locked) {
      applyVisibilities();
    }
  }

  public void hideBuffering() {
    buffering = false;

    // Recorded even when locked; the spinner is already hidden while locked.
    visibilityStates.put(bufferSpinner, GONE);

    if (!locked) {
      applyVisibilities();
    }
  }

  public void showReplayButton() {
    visibilityStates.put(pauseIcon, GONE);
    visibilityStates.put(playIcon, GONE);
    visibilityStates.put(bufferSpinner, GONE);
    visibilityStates.put(replayIcon, VISIBLE);

    if (!locked) {
      applyVisibilities();
    }
  }

  public void setLocked(boolean locked) {
    this.locked = locked;

    if (this.locked) {
      if (playIcon != null) {
        // The current visibility is saved before hiding, so unlocking restores what was on screen,
        // updated by any show or hide calls made in between.
        visibilityStates.put(playIcon, playIcon.getVisibility());
        playIcon.setVisibility(GONE);
      }

      if (pauseIcon != null) {
        visibilityStates.put(pauseIcon, pauseIcon.getVisibility());
        pauseIcon.setVisibility(GONE);
      }

      if (replayIcon != null) {
        visibilityStates.put(replayIcon, replayIcon.getVisibility());
        replayIcon.setVisibility(GONE);
      }

      if (bufferSpinner != null) {
        visibilityStates.put(bufferSpinner, bufferSpinner.getVisibility());
        bufferSpinner.setVisibility(GONE);
      }
    } else {
      applyVisibilities();
    }
  }

}
