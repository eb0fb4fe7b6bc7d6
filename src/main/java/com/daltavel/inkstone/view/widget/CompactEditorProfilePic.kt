/*
 * Looks up the profile picture SimpleDraweeView inside a CompactEditorOpinionView by id, returning
 * null when the id is absent.
 */
package com.daltavel.inkstone.view.widget

import com.facebook.drawee.view.SimpleDraweeView
import com.daltavel.inkstone.R

internal class CompactEditorProfilePic(private val view: CompactEditorOpinionView) : () -> SimpleDraweeView? {
    override fun invoke(): SimpleDraweeView? {
        return view.findViewById(R.id.view_compact_editor_opinion_profile_pic)
    }
}
