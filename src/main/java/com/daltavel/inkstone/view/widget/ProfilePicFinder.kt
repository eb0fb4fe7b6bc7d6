/*
 * Looks up the header's profile picture SimpleDraweeView by id each time it is invoked; the result
 * is not cached.
 */
package com.daltavel.inkstone.view.widget

import com.facebook.drawee.view.SimpleDraweeView
import com.daltavel.inkstone.R

internal class ProfilePicFinder(
        private val headerView: HeaderCompactEditorOpinionView
) : () -> SimpleDraweeView {

    override fun invoke(): SimpleDraweeView {
        return headerView.findViewById(R.id.view_compact_editor_opinion_profile_pic)
    }

}
