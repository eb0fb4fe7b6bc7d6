/*
 * Opens DeepLinkActivity for each deep link string, starting it from the fragment's context in a
 * new task, with an extra that names the root fragment router as the source.
 */
package com.daltavel.inkstone.view.fragment

import android.content.Intent
import android.net.Uri
import com.daltavel.inkstone.config.DeeplinkChecker
import com.daltavel.inkstone.config.ExtraKeys
import com.daltavel.inkstone.view.activity.DeepLinkActivity
import io.reactivex.functions.Consumer

internal class DeepLinkConsumer(private val fragment: NodeRootFragment) : Consumer<String> {

    override fun accept(deepLink: String) {
        with(Intent(fragment.context, DeepLinkActivity::class.java)) {
            // Uri.parse does not validate its input, so a malformed string still yields a URI and
            // is handed to the activity.
            data = Uri.parse(deepLink)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra(
                ExtraKeys.deeplinkSourceKey,
                DeeplinkChecker.DeeplinkSource.rootFragmentRouterSource
            )
            fragment.context.startActivity(this)
        }
    }
}
