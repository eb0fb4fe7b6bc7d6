/*
 * Opens each emitted URL in a Custom Tab on the fragment's activity, then logs a social-link click
 * event to the app tracker.
 */
package com.daltavel.inkstone.view.fragment

import android.net.Uri
import android.support.customtabs.CustomTabsIntent
import com.daltavel.inkstone.config.SocialUrls
import com.daltavel.inkstone.tracker.event.SocialPlatform
import com.daltavel.inkstone.tracker.TrackerEvent
import com.daltavel.inkstone.util.app
import io.reactivex.functions.Consumer

internal class ShareTargetConsumer(private val fragment: SideMenuFragment): Consumer<String> {
    override fun accept(url: String) {
        val intent = CustomTabsIntent.Builder().build()
        intent.launchUrl(fragment.activity, Uri.parse(url))
        // The platform is picked by exact string equality against the SocialUrls entries, checked
        // in order; for example the Twitter URL gives TWITTER, while any other string, even one
        // differing only by a trailing slash, falls back to UNKNOWN.
        fragment.app().tracker().gaTrackEvent(if(url == SocialUrls.facebookUrl) {
            TrackerEvent.SocialLinkClick(SocialPlatform.FACEBOOK)
        } else if(url == SocialUrls.twitterUrl) {
            TrackerEvent.SocialLinkClick(SocialPlatform.TWITTER)
        } else if(url == SocialUrls.instagramUrl) {
            TrackerEvent.SocialLinkClick(SocialPlatform.INSTAGRAM)
        } else if(url == SocialUrls.youtubeUrl) {
            TrackerEvent.SocialLinkClick(SocialPlatform.YOUTUBE)
        } else {
            TrackerEvent.SocialLinkClick(SocialPlatform.UNKNOWN)
        })
    }
}
