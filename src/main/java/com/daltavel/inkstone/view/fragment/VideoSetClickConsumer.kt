/*
 * Tracks a click on a video set and then opens the video player for it.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.config.ActivityExtras
import com.daltavel.inkstone.config.VidlyUrls
import com.daltavel.inkstone.model.VideoSet
import com.daltavel.inkstone.tracker.event.ClickEvent
import com.daltavel.inkstone.util.applicationComponent
import com.daltavel.inkstone.view.activity.VideoPlayerActivity
import io.reactivex.functions.Consumer
import org.jetbrains.anko.intentFor

internal class VideoSetClickConsumer(private val host: BonusReadFragment): Consumer<VideoSet> {
    override fun accept(it: VideoSet) {
        // If the fragment has no activity, the click is dropped without tracking.
        val activity = host.activity ?: return
        val videoUrl = it.videoUrl
        // playbackUrl can yield null, for example when videoUrl is null or cannot be converted.
        val videoId : String? = VidlyUrls.playbackUrl(videoUrl)
        val videoChannelId: String? = it.channelId
        // The source URL and the derived id must both be non-null; otherwise the click is neither
        // tracked nor played. The channel id may be null and is passed as it is.
        if (videoUrl != null && videoId != null) {
            host.applicationComponent().tracker().gaTrackEvent(ClickEvent.VideoClick(videoChannelId, videoUrl))
            timber.log.Timber.d("Vidly video clicked with video url: $videoId")

            // The player gets the derived id under the video URL key and the original URL under
            // the source URL key.
            activity.startActivity(activity.intentFor<VideoPlayerActivity>(
                    ActivityExtras.videoUrlKey to videoId,
                    ActivityExtras.channelIdKey to videoChannelId,
                    ActivityExtras.sourceUrlKey to videoUrl))
        }
    }
}
