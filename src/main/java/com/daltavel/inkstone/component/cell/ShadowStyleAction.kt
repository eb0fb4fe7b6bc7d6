/*
 * Applies one fixed shadow style to a ShadowLayout: shadow on, 2 dp distance at 90 degrees, 4 dp
 * radius and the node grey colour. As an object, it is one shared function value.
 */
package com.daltavel.inkstone.component.cell

import com.gigamole.library.ShadowLayout
import com.daltavel.inkstone.R
import com.daltavel.inkstone.util.dpToPx
import com.daltavel.inkstone.util.getCompatColor

internal object ShadowStyleAction : (ShadowLayout) -> Unit {

    override fun invoke(shadowLayout: ShadowLayout) = shadowLayout.styleShadow()

    private fun ShadowLayout.styleShadow() {
        setIsShadowed(true)
        setShadowDistance(2.dpToPx())
        setShadowAngle(90F)
        shadowColor = context.getCompatColor(R.color.node_grey_color)
        setShadowRadius(4.dpToPx())
    }
}
