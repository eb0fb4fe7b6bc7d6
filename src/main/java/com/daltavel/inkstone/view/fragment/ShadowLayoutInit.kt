/*
 * Resolves the overlay's right opinion group from its cached views as a nullable ShadowLayout.
 */
package com.daltavel.inkstone.view.fragment

import com.gigamole.library.ShadowLayout
import com.daltavel.inkstone.R

internal class ShadowLayoutInit(private val owner: OpinionOverlayFragment) : () -> ShadowLayout? {
    override fun invoke(): ShadowLayout? = owner.findCachedViewById(R.id.fragment_opinion_node_content_right_opinion_group) as ShadowLayout?
}
