package com.daltavel.inkstone.view.fragment

import android.widget.TextView
import com.daltavel.inkstone.R

/**
 * Resolves the version label. The lookup yields null when the view is missing.
 */
internal class AppVersionTextInit(private val fragment: SideMenuFragment) : () -> TextView? {
    override fun invoke(): TextView? = fragment.view?.findViewById(R.id.app_version)
}
