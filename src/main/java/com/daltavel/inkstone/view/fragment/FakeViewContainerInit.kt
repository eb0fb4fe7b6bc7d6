/*
 * Resolves the root fragment's fake view container as a FrameLayout.
 */
package com.daltavel.inkstone.view.fragment

import android.widget.FrameLayout
import com.daltavel.inkstone.R

internal class FakeViewContainerInit(private val fragment: NodeRootFragment) : () -> FrameLayout? {
    /**
     * A null result passes the cast; a view of another type throws.
     */
    override fun invoke(): FrameLayout? = fragment.findCachedViewById(R.id.fragment_node_root_fake_view_container) as FrameLayout?
}
