package com.daltavel.inkstone.view.fragment

import android.widget.TextView
import com.daltavel.inkstone.R

/**
 * Resolved on first use; throws if the fragment has no view yet.
 */
internal class SideMenuYoutubeIconLazy(private val fragment: SideMenuFragment) : Function0<TextView> {

    override fun invoke(): TextView = fragment.view!!.findViewById(R.id.fragment_side_menu_youtube_icon)
}
