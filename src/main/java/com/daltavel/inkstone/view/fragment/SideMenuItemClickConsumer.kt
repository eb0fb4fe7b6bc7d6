/*
 * Turns side menu clicks into screen launches: a SideMenuItem titled "JWPlayer" starts
 * JWPlayerActivity, and a CellGroup whose index matches a known string resource opens
 * HTMLContentActivity with that URL. Any other item or index does nothing.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.R
import com.daltavel.inkstone.config.ActivityExtras
import com.daltavel.inkstone.config.ResourceIds
import com.daltavel.inkstone.component.cell.CellItem
import com.daltavel.inkstone.component.sidemenu.CellGroup
import com.daltavel.inkstone.component.sidemenu.SideMenuItem
import com.daltavel.inkstone.view.activity.HTMLContentActivity
import com.daltavel.inkstone.view.activity.JWPlayerActivity
import io.reactivex.functions.Consumer
import org.jetbrains.anko.support.v4.startActivity

internal class SideMenuItemClickConsumer(
        private val fragment: SideMenuFragment
): Consumer<CellItem> {
    override fun accept(it: CellItem) {
        (it as? SideMenuItem)?.let {
            // Matched on the literal title text, so any other title, even one differing only in
            // case, launches nothing.
            when(it.title) {
                "JWPlayer" ->
                    fragment.startActivity<JWPlayerActivity>()
                }
        }

        (it as? CellGroup)?.let {
            // The group's index is compared with string resource ids; for example, an index equal
            // to R.string.ff_side_menu_terms yields the terms URL.
            val url: String? = when(it.index) {
                R.string.ff_side_menu_settings ->
                    ResourceIds.SideMenuUrls.settingsUrl
                R.string.ff_side_menu_terms ->
                    ResourceIds.SideMenuUrls.termsUrl
                R.string.ff_side_menu_privacy ->
                    ResourceIds.SideMenuUrls.privacyUrl
                else -> null
            }
            url?.let {
                fragment.startActivity<HTMLContentActivity>(ActivityExtras.HtmlContentExtraKeys.urlKey to it)
            }
        }
    }
}
