/*
 * Passes each Optional's value straight to the root fragment's top shadow view, unwrapped without
 * a check.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.util.Optional
import com.daltavel.inkstone.view.widget.ToolbarContent
import io.reactivex.functions.Consumer

internal class ToolbarContentConsumer(private val fragment: NodeRootFragment): Consumer<Optional<out ToolbarContent>> {
    override fun accept(it: Optional<out ToolbarContent>) {
        fragment.topShadowView.setContent(it.value)
    }
}
