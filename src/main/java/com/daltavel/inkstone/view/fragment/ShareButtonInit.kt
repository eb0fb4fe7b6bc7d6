/*
 * Resolves the overlay's share button from its cached views as a nullable RelativeLayout.
 */
package com.daltavel.inkstone.view.fragment

import android.widget.RelativeLayout
import com.daltavel.inkstone.R

internal class ShareButtonInit(private val owner: OpinionOverlayFragment) : () -> RelativeLayout? {
    override fun invoke(): RelativeLayout? = owner.findCachedViewById(R.id.fragment_opinion_node_content_share_button) as RelativeLayout?
}
