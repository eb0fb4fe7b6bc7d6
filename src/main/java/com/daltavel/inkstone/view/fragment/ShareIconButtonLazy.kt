/*
 * Builds the share icon drawable from the Google Material icon font, tinted with a color resource
 * resolved through the application context.
 */
package com.daltavel.inkstone.view.fragment

import android.support.v4.content.ContextCompat
import com.mikepenz.google_material_typeface_library.GoogleMaterial
import com.daltavel.inkstone.util.applicationContext
import com.mikepenz.iconics.IconicsDrawable

internal class ShareIconButtonLazy(private val fragment: NodeRootFragment) : Function0<IconicsDrawable> {

    override fun invoke(): IconicsDrawable = IconicsDrawable(fragment.context).apply {
        icon(GoogleMaterial().getIcon("gmd_share"))
        color(ContextCompat.getColor(fragment.applicationContext(), 2131034207))
        // The size is in dp, so the pixel size depends on screen density.
        sizeDp(16)
    }
}
