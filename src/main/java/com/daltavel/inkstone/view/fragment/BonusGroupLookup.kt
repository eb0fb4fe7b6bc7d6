/*
 * Looks up the bonus group ConstraintLayout in the owner fragment's view, returning null whenever
 * that view is not created.
 */
package com.daltavel.inkstone.view.fragment

import android.support.constraint.ConstraintLayout
import com.daltavel.inkstone.R

internal class BonusGroupLookup(private val owner: BonusReadFragment): (() -> ConstraintLayout?) {
    override fun invoke(): ConstraintLayout? {
        return owner.view?.findViewById<ConstraintLayout>(R.id.fragment_complete_read_bonus_group)
    }

}
