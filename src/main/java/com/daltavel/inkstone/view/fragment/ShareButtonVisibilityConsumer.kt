/*
 * Shows or hides the opinion share controls, which appear only when the pair asks to show them and
 * its node id equals the opinion node id.
 */
package com.daltavel.inkstone.view.fragment

import android.view.View
import com.daltavel.inkstone.model.NodeIds
import com.daltavel.inkstone.util.Optional
import io.reactivex.functions.Consumer

internal class ShareButtonVisibilityConsumer(private val fragment: NodeRootFragment): Consumer<Pair<Boolean, Optional<String>>> {
    override fun accept(it: Pair<Boolean, Optional<String>>) {
        val needsToShow = it.first
        val nodeId = it.second.value
        if (needsToShow && NodeIds.opinionNodeId == nodeId) {
            // When shown, the share button spring heads to 1, the bar becomes visible and the
            // shadow view is fully animated; the else branch resets all three to 0, GONE and 0.
            fragment._shareButtonSpring.setEndValue(1.0)
            fragment._opinionBarContainer.visibility = View.VISIBLE
            fragment.topShadowView.animateProgress = 1f
        } else {
            fragment._shareButtonSpring.setEndValue(0.0)
            fragment._opinionBarContainer.visibility = View.GONE
            fragment.topShadowView.animateProgress = 0f
        }
    }
}
