/*
 * A control bar with a seek bar and labels for elapsed and total time, bound to an ExoPlayer
 * PlayerControl. setPlayerControl sets the seek range to 0..1000 and posts the progress ticker,
 * which calls updateProgress and reposts itself. When the user drags the bar, the player seeks to
 * the matching point in the media.
 */
package com.longtailvideo.jwplayer.vr.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.exoplayer.util.PlayerControl;
import com.longtailvideo.jwplayer.vr.R;

import java.util.Formatter;
import java.util.Locale;

public class MediaController extends FrameLayout implements SeekBar.OnSeekBarChangeListener {

  private TextView durationView;
  private TextView timeView;
  private SeekBar seekBar;

  /**
   * Package-private so the ticker can repost this same task.
   */
  Runnable progressTask = new ProgressTicker(this);

  private StringBuilder formatBuilder;
  private Formatter formatter;

  /**
   * Read by the ticker. It must be set through setPlayerControl before any seek or progress
   * update.
   */
  PlayerControl player;

  public MediaController(Context context) {
    super(context);

    LayoutInflater.from(context).inflate(R.layout.media_controller, this, true);

    seekBar = (SeekBar) findViewById(R.id.mc_seek_bar);
    durationView = (TextView) findViewById(R.id.mc_duration);
    timeView = (TextView) findViewById(R.id.mc_time_current);
    if (seekBar != null) {
      seekBar.setOnSeekBarChangeListener(this);
    }

    formatBuilder = new StringBuilder();
    formatter = new Formatter(formatBuilder, Locale.getDefault());
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    if (fromUser) {
      // Maps the 0..1000 progress to milliseconds: with a 120000 ms duration, progress 250 seeks
      // to 30000.
      long newposition = (long) player.getDuration() * progress / 1000L;
      player.seekTo((int) newposition);
    }
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {

  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
    // Refreshes the bar and labels right after a drag instead of waiting for the next tick.
    updateProgress();
  }

  @Override
  public void setEnabled(boolean enabled) {
    if (enabled) {
      if (seekBar != null) seekBar.setVisibility(VISIBLE);
      if (durationView != null) durationView.setVisibility(VISIBLE);
      if (timeView != null) timeView.setVisibility(VISIBLE);
    } else {
      if (seekBar != null) seekBar.setVisibility(GONE);
      if (durationView != null) durationView.setVisibility(GONE);
      if (timeView != null) timeView.setVisibility(GONE);
    }
  }

  public void setPlayerControl(PlayerControl player) {
    this.player = player;

    if (seekBar != null)
      seekBar.setMax(1000);
    post(progressTask);
  }

  final int updateProgress() {
    int position = player.getCurrentPosition();
    int duration = player.getDuration();
    // For example, position 30000 of 120000 gives progress 250. A duration of zero or less leaves
    // the primary progress unchanged.
    if (duration > 0) {
      // use long to avoid overflow
      long pos = 1000L * position / duration;
      if (seekBar != null) seekBar.setProgress((int) pos);
    }
    int percent = player.getBufferPercentage();
    // The buffer percentage of 0..100 is scaled by 10 to fit the 0..1000 range.
    if (seekBar != null) seekBar.setSecondaryProgress(percent * 10);

    if (durationView != null) durationView.setText(formatTime(duration));
    if (timeView != null) timeView.setText(formatTime(position));

    // Returned so that the ticker can schedule the next refresh on the next whole second.
    return position;
  }

  private String formatTime(int millis) {
    int totalSeconds = millis / 1000;
    int secondsInMinute = totalSeconds % 60;
    int minutesInHour = (totalSeconds / 60) % 60;
    int hours = totalSeconds / 3600;

    // The formatter appends to formatBuilder, so the builder is cleared before each use. 3725000
    // ms gives "1:02:05" and 65000 ms gives "01:05".
    formatBuilder.setLength(0);
    return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutesInHour, secondsInMinute).toString()
            : formatter.format("%02d:%02d", minutesInHour, secondsInMinute).toString();
  }
}
