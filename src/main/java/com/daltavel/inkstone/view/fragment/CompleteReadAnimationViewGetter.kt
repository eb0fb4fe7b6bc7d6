/*
 * Returns the owner's cached complete-read animation view cast to ImageView, throwing if the
 * lookup gives null or another type.
 */
package com.daltavel.inkstone.view.fragment

import android.widget.ImageView
import com.daltavel.inkstone.R

internal class CompleteReadAnimationViewGetter(
    private val owner: BonusReadFragment
) : Function0<ImageView> {
    override fun invoke(): ImageView =
            owner.findCachedViewById(R.id.fragment_complete_read_animation_view) as ImageView
}
