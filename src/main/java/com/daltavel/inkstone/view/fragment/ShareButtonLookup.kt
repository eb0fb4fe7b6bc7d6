/*
 * Finds the share FloatingActionButton in the owner's view, sets its image to a 24dp material
 * share icon, and returns the button.
 */
package com.daltavel.inkstone.view.fragment

import android.support.design.widget.FloatingActionButton
import android.support.v4.content.ContextCompat
import com.mikepenz.google_material_typeface_library.GoogleMaterial
import com.mikepenz.iconics.IconicsDrawable
import com.daltavel.inkstone.R
import com.daltavel.inkstone.util.applicationContext

internal class ShareButtonLookup(private val owner: BonusReadFragment): (() -> FloatingActionButton) {
    override fun invoke(): FloatingActionButton {
        val shareArticle = owner.view?.findViewById<FloatingActionButton>(R.id.fragment_complete_read_bonus_article_share)
        val ic = IconicsDrawable(owner.context)
        ic.icon(GoogleMaterial().getIcon("gmd_share"))
        // The icon colour is read from the given colour resource id, resolved against the
        // application context rather than the fragment's context.
        ic.color(ContextCompat.getColor(owner.applicationContext(), 2131034207))
        ic.sizeDp(24)
        // Throws if the fragment has no view or the button is missing, since the lookup result is
        // force-unwrapped here.
        shareArticle!!.setImageDrawable(ic)
        return shareArticle
    }

}
