/*
 * Builds a new editor opinion bottom bar from the root fragment's context on every call.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.view.widget.EditorOpinionBottomBar

internal class ThemedViewFactory(private val fragment: NodeRootFragment) : () -> EditorOpinionBottomBar {

    override fun invoke(): EditorOpinionBottomBar =
        EditorOpinionBottomBar(fragment.context)
}
