/*
 * Starts each player activity with the intent extras its callers use and checks what the player
 * ends up with. For a video, that is the media URI, autoplay and starting position. For the other
 * video id, it is the text shown, and for the VR screen it is the error raised when it has no
 * licence key. No content server is needed. Each test builds one activity directly from an
 * explicit intent.
 */
package com.daltavel.inkstone.view.activity

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.daltavel.inkstone.R
import com.daltavel.inkstone.common.application.InkstoneApplication
import com.daltavel.inkstone.config.ActivityExtras
import com.daltavel.inkstone.config.VidlyUrls
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The player screens, started with the intents their callers send (view.fragment.VideoClickConsumer for a
 * Vidly or YouTube embed, SideMenuItemClickConsumer for the VR entry; those callers are not in the build yet).
 */
@RunWith(RobolectricTestRunner::class)
class PlayersTest {

    private val app = InkstoneApplication.getApp()

    @Test
    fun anArticlesVideoPlaysItsUrlFromTheStart() {
        // The URL is built from the id. The player must then play the MP4 address asserted below.
        val url = VidlyUrls.buildVideoUrl("a1b2c3")
        val intent = Intent(app, VideoPlayerActivity::class.java).putExtra(ActivityExtras.videoUrlKey, url)
                .putExtra(ActivityExtras.videoTitleKey, "Lantern festival in two minutes").putExtra(ActivityExtras.videoIdKey, "a1b2c3")

        val activity = Robolectric.buildActivity(VideoPlayerActivity::class.java, intent).setup().get()

        // The media source is read back from the player to check the address it was given.
        val player = activity.findViewById<SimpleExoPlayerView>(R.id.video_view).player
        assertEquals(Uri.parse("https://cf.cdn.vid.ly/a1b2c3/hd_mp4.mp4"), (player.mediaSource as ExtractorMediaSource).uri)
        assertTrue(player.playWhenReady)
        // Checks playback starts at position 0 with autoplay on, not from a resumed point.
        assertEquals(0L, player.currentPosition)
    }

    @Test
    fun aYoutubeCellOpensThePlayerOnItsVideoId() {
        val intent = Intent(app, YoutubePlayerActivity::class.java).putExtra(ActivityExtras.videoIdKey, "dQw4w9WgXcQ")

        val activity = Robolectric.buildActivity(YoutubePlayerActivity::class.java, intent).setup().get()

        // The video id is set as the view's text, which is how the test reads it.
        assertEquals("dQw4w9WgXcQ", activity.findViewById<TextView>(R.id.youtube_player_view).text.toString())
    }

    @Test
    fun theVrPlayerReadsTheLicenceKeyAndRefusesWithoutOne() {
        // The intent has no extras. Setup must throw, and the wrapped cause chain is kept for the
        // next check.
        val error = assertThrows(RuntimeException::class.java) {
            Robolectric.buildActivity(JWPlayerActivity::class.java, Intent(app, JWPlayerActivity::class.java)).setup()
        }

        assertEquals("No license key found. Please make sure that you add your license key to your " +
                "Application's AndroidManifest.xml file", generateSequence<Throwable>(error) { it.cause }.last().message)
    }
}
