/*
 * Opens HTMLContentActivity from the clicked view's context, passing the contribution article
 * outline URL under the HTML content URL extra key.
 */
package com.daltavel.inkstone.component.cell

import android.content.Intent
import android.support.v4.content.ContextCompat
import android.view.View
import com.daltavel.inkstone.config.ActivityExtras
import com.daltavel.inkstone.config.ResourceIds
import com.daltavel.inkstone.view.activity.HTMLContentActivity

internal object HtmlContentOpener : io.reactivex.functions.Consumer<View> {
    override fun accept(view: View) {
        val intent = Intent(view.context, HTMLContentActivity::class.java).apply {
            putExtra(ActivityExtras.HtmlContentExtraKeys.urlKey, ResourceIds.SideMenuUrls.contributionArticleOutlineUrl)
        }

        // The null options bundle starts the activity without extra launch options.
        ContextCompat.startActivity(view.context, intent, null)
    }

}
