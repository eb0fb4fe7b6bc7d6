/*
 * Shows the toolbar read count group for true, and for false removes it from layout with GONE.
 */
package com.daltavel.inkstone.view.fragment

import android.view.View
import io.reactivex.functions.Consumer

internal class ReadCountVisibilityConsumer(private val fragment: NodeRootFragment) : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        fragment.toolbar.readCountGroup.visibility = if (t) View.VISIBLE else View.GONE
    }
}
