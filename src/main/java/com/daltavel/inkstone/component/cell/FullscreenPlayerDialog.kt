/*
 * Hosts the video player in a full-screen dialog and, on back press, returns it to the cell before
 * the dialog closes; the item's isMuted flag marks that the player is currently in the dialog.
 */
package com.daltavel.inkstone.component.cell

import android.app.Dialog
import android.content.Context
import android.widget.FrameLayout
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.daltavel.inkstone.component.articles.cell.InlineVideoView

class FullscreenPlayerDialog(private val owner: VideoCellPresenter,
                             private val itemIO: CellItem,
                             private val playerViewHolder: FrameLayout,
                             private val playerView: SimpleExoPlayerView,
                             context: Context?,
                             themeResId: Int): Dialog(context, themeResId) {

    override fun onBackPressed() {
        // isMuted is set true only by moveToDialog, so back moves the player into playerViewHolder
        // first; otherwise the dialog just closes.
        if ((itemIO as InlineVideoView).isMuted) {
            owner.moveToLayout(this, playerViewHolder, playerView, itemIO)
        }
        super.onBackPressed()
    }
}
