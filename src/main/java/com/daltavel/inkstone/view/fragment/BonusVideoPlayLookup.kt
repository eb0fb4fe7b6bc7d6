/*
 * Finds the bonus video-play TextView in the owner's view on each call, giving null when the
 * fragment currently has no view.
 */
package com.daltavel.inkstone.view.fragment

import android.widget.TextView
import com.daltavel.inkstone.R

internal class BonusVideoPlayLookup(private val owner: BonusReadFragment): (() -> TextView?) {
    override fun invoke(): TextView? {
        return owner.view?.findViewById<TextView>(R.id.fragment_complete_read_bonus_video_play)
    }

}
