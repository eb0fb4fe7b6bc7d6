package com.longtailvideo.jwplayer.vr.ui;

class ProgressTicker implements Runnable {

  final MediaController controller;

  ProgressTicker(MediaController controller) {
    this.controller = controller;
  }

  @Override
  public void run() {

    // Ticking stops while player is null. For example, at position 2300 the next tick comes 700
    // later.
    if (controller.player != null) {
      int pos = controller.updateProgress();
      // Schedule the next update for the next full second of playback.
      controller.postDelayed(controller.progressTask, 1000 - (pos % 1000));
    }
  }
}
