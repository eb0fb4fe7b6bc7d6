/*
 * Opens a player for a clicked embedded video: the pair's tag name picks the player, and the video
 * info supplies the id and title; tags that match neither embed name are ignored.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.config.ActivityExtras
import com.daltavel.inkstone.config.HtmlTagNames
import com.daltavel.inkstone.config.VidlyUrls
import com.daltavel.inkstone.component.articles.cell.VideoInfo
import com.daltavel.inkstone.view.activity.VideoPlayerActivity
import com.daltavel.inkstone.view.activity.YoutubePlayerActivity
import io.reactivex.functions.Consumer
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity

internal class VideoClickConsumer(private val fragment: NodeContentFragment) :
    Consumer<Pair<String, VideoInfo>> {

    override fun accept(it: Pair<String, VideoInfo>) {
        if (it.first == HtmlTagNames.vidlyEmbed) {
            val videoId = it.second.videoId
            // When no URL can be built for the id, the let block is skipped and no player starts.
            val videoUrl = VidlyUrls.buildVideoUrl(videoId)
            val videoTitle = it.second.title

            videoUrl?.let {
                timber.log.Timber.d("Vidly video clicked with video url: $it")

                // The player receives the URL, the title and the id as extras.
                fragment.startActivity(
                    fragment.context.intentFor<VideoPlayerActivity>(
                        ActivityExtras.videoUrlKey to videoUrl,
                        ActivityExtras.videoTitleKey to videoTitle,
                        ActivityExtras.videoIdKey to videoId
                    )
                )
            }
        } else if (it.first == HtmlTagNames.youtubeEmbed) {
            val videoId = it.second.videoId
            // A null id skips the YouTube player, and a null activity also starts nothing.
            videoId?.let {
                timber.log.Timber.d("Youtube video clicked with video id: $videoId")

                fragment.activity?.startActivity<YoutubePlayerActivity>(
                    ActivityExtras.videoIdKey to videoId
                )
            }
        }
    }
}
