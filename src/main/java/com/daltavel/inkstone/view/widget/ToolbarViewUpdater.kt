/*
 * Fills an opinion view group from its data, or resets every field when data is null so that no
 * earlier item's content lingers.
 */
package com.daltavel.inkstone.view.widget

import com.daltavel.inkstone.R
import com.daltavel.inkstone.config.LayoutDimens
import com.daltavel.inkstone.binding.ImageBindingAdapters
import com.daltavel.inkstone.util.getCompatColor
import org.jetbrains.anko.backgroundColor

private class ToolbarViewUpdater(private val provider: EditorOpinionBottomBar.OpinionViewGroup) : Function0<Unit> {

    override fun invoke() {
        val data = provider.data
        val appContext = provider.root.context.applicationContext
        // Used both when the data's colour is null and for the empty state; a missing first child
        // is skipped.
        val defaultColor = appContext.getCompatColor(R.color.black)

        if (data != null) {
            provider.root.getChildAt(0)?.backgroundColor = data.color ?: defaultColor
            ImageBindingAdapters.loadImage(provider.profileImageView, data.profilePic)
            provider.titleView.text = data.title
            // With an author the subtitle is the name followed by "’s view", otherwise it is
            // empty; a null subtitleView is skipped.
            provider.subtitleView?.text = if (data.authorName != null) "${data.authorName}’s view" else ""
        } else {
            provider.root.getChildAt(0)?.backgroundColor = defaultColor
            ImageBindingAdapters.loadImage(provider.profileImageView, LayoutDimens.emptyViewTag)
            provider.titleView.text = ""
            provider.subtitleView?.text = ""
        }
    }
}
