/*
 * Checks the helpers that turn vid.ly pages and video ids into playback, poster and thumbnail
 * URLs, and that tell in-app link sources from outside ones.
 */
package com.daltavel.inkstone.config

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class UrlRulesTest {

    @Test
    fun vidlyPageUrlGivesThePlayableFileOfItsVideo() {
        // The id from the page URL goes into the playable file URL.
        assertEquals("https://cf.cdn.vid.ly/7x2k9q/hd_mp4.mp4", VidlyUrls.playbackUrl("https://vid.ly/7x2k9q/"))
        assertEquals("https://vid.ly/7x2k9q/poster_hd", VidlyUrls.buildPosterUrl("7x2k9q"))
        // A URL with no video id, or null, gives null.
        assertNull(VidlyUrls.playbackUrl("https://"))
        assertNull(VidlyUrls.playbackUrl(null))
    }

    @Test
    fun youTubeThumbnailsNeedAVideoId() {
        assertEquals("https://img.youtube.com/vi/abc/mqdefault.jpg", YouTubeThumbnails.getMediumThumbnailUrl("abc"))
        assertNull(YouTubeThumbnails.getMaxResThumbnailUrl(null))
    }

    @Test
    fun onlyLinksSentFromInsideTheAppAreInApp() {
        // Router and current-context sources count as in app; push notifications and null do not.
        assertTrue(DeeplinkChecker.isInAppSource(DeeplinkChecker.DeeplinkSource.rootFragmentRouterSource))
        assertTrue(DeeplinkChecker.isInAppSource(DeeplinkChecker.ContextSource.CURRENT.value()))
        assertFalse(DeeplinkChecker.isInAppSource(DeeplinkChecker.DeeplinkSource.pushNotificationSource))
        assertFalse(DeeplinkChecker.isInAppSource(null))
    }
}
