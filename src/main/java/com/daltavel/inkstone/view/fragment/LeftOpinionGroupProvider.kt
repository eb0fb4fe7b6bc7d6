/*
 * Returns the left opinion group from the overlay fragment's cached views, cast to ShadowLayout; a
 * missing view makes the cast throw.
 */
package com.daltavel.inkstone.view.fragment

import com.gigamole.library.ShadowLayout
import com.daltavel.inkstone.R

class LeftOpinionGroupProvider(val contentFragment: OpinionOverlayFragment) : () -> ShadowLayout {
    override fun invoke() = contentFragment.findCachedViewById(R.id.fragment_opinion_node_content_left_opinion_group)
            as ShadowLayout
}
