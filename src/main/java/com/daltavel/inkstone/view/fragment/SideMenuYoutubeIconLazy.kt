package com.daltavel.inkstone.view.fragment

import android.widget.TextView
import com.daltavel.inkstone.R

/**
 * Resolved on first use; the cast throws if the view is missing or is not a TextView.
 */
internal class SideMenuYoutubeIconLazy(private val fragment: SideMenuFragment) : Function0<TextView> {

    override fun invoke(): TextView = fragment.findCachedViewById(R.id.fragment_side_menu_youtube_icon) as TextView
}
