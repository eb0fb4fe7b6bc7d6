package com.daltavel.inkstone.view.activity

import android.widget.TextView
import com.daltavel.inkstone.R
import com.daltavel.inkstone.config.ActivityExtras

/**
 * Plays the YouTube video named by ActivityExtras.videoIdKey. The YouTube player is not part of
 * this build: a plain view stands where it would be and names the video.
 */
class YoutubePlayerActivity : BaseActivity(R.layout.activity_youtube_player) {

    override fun setUpViews() {
        findViewById<TextView>(R.id.youtube_player_view).text = intent.getStringExtra(ActivityExtras.videoIdKey)
    }
}
