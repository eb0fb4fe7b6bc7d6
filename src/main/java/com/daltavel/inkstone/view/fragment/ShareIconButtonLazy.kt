package com.daltavel.inkstone.view.fragment

import android.support.v4.content.ContextCompat
import com.mikepenz.google_material_typeface_library.GoogleMaterial
import com.daltavel.inkstone.util.appContext

private class ShareIconButtonLazy(private val fragment: NodeRootFragment) : Function0<b.g.a.b_2> {

    /**
     * Share icon built from the material share glyph, with a colour from the app context and a
     * size value of 16.
     */
    override fun invoke(): b.g.a.b_2 = b.g.a.b_2(fragment.context).apply {
        a(GoogleMaterial().getIcon("gmd_share"))
        e(ContextCompat.getColor(fragment.appContext(), 2131034207))
        m(16)
    }
}
