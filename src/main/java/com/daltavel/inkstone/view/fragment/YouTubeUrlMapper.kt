/*
 * Maps any Unit emission to the configured YouTube URL from SocialUrls, discarding the input.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.config.SocialUrls
import io.reactivex.functions.Function

internal object YouTubeUrlMapper : Function<Unit, String> {
    override fun apply(t: Unit): String {
        return SocialUrls.youtubeUrl
    }

}
