/*
 * Click handler that opens the privacy policy: it sends an Open tracking event tagged with the
 * settings version, then starts HTMLContentActivity with the content-key extra set to
 * ResourceIds.primaryResId.
 */
package com.daltavel.inkstone.view.fragment

import android.view.View
import com.daltavel.inkstone.config.ActivityExtras
import com.daltavel.inkstone.config.ResourceIds
import com.daltavel.inkstone.model.PrivacyPolicyRemoteSettings
import com.daltavel.inkstone.tracker.TrackingEvent
import com.daltavel.inkstone.util.app
import com.daltavel.inkstone.view.activity.HTMLContentActivity
import org.jetbrains.anko.support.v4.startActivity

internal class PrivacyPolicyClickListener(private val fragment: NodeRootFragment,
                                          private val settings: PrivacyPolicyRemoteSettings
) : View.OnClickListener {
    override fun onClick(view: View) {
        // A null or non-numeric version is tracked as 0, so "3" gives 3 and "v3" gives 0.
        fragment.app().tracker().gaTrackEvent(TrackingEvent.PrivacyPolicy.Open(settings.version?.toLongOrNull() ?: 0L))
        // The event is sent before the activity starts, so it is recorded even if the launch
        // fails.
        fragment.startActivity<HTMLContentActivity>(ActivityExtras.HtmlContentExtraKeys.contentKey
                to ResourceIds.primaryResId)
    }
}
