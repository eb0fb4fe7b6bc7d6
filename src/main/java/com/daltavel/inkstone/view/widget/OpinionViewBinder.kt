/*
 * Static setters, also reachable from Java through JvmStatic, that push the author name, title,
 * picture, bubble colour and bubble direction into a HeaderCompactEditorOpinionView's child views.
 */
package com.daltavel.inkstone.view.widget

import com.daltavel.inkstone.binding.ImageBindingAdapters

object OpinionViewBinder {

    @JvmStatic
    fun setAuthorName(viewHeader: HeaderCompactEditorOpinionView, authorName: String?) {
        // A null, empty or whitespace-only name clears the text instead of showing a bare "by";
        // for example "Kim" becomes "by Kim".
        viewHeader.opinionAuthorName.text = if (authorName.isNullOrBlank()) "" else "by $authorName"
    }

    @JvmStatic
    fun setTitle(viewHeader: HeaderCompactEditorOpinionView, title: String?) {
        viewHeader.opinionTitle.text = title ?: ""
    }

    @JvmStatic
    fun setProfilePic(viewHeader: HeaderCompactEditorOpinionView, imageUrl: String) {
        ImageBindingAdapters.setImageUrl(viewHeader.profilePic, imageUrl)
    }

    @JvmStatic
    fun setBubbleColor(viewHeader: HeaderCompactEditorOpinionView, color: Int) {
        viewHeader.bgBubbleView.color = color
    }

    @JvmStatic
    fun setBubbleStartDirection(viewHeader: HeaderCompactEditorOpinionView, dir: Int) {
        // The raw int arrives from a binding and must be mapped to a BubbleView.Direction before
        // the bubble view accepts it.
        val pos = BubbleView.Direction.fromValue(dir)
        viewHeader.bgBubbleView.startDirection = pos
    }
}
