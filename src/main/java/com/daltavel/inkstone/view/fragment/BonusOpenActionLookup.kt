/*
 * Resolves the bonus open-action TouchDownFeedBackLayout from the BonusReadFragment's view on each
 * call; the result is null if the view is absent.
 */
package com.daltavel.inkstone.view.fragment

import com.daltavel.inkstone.R
import com.daltavel.inkstone.view.widget.TouchDownFeedBackLayout

internal class BonusOpenActionLookup(private val owner: BonusReadFragment): (() -> TouchDownFeedBackLayout?) {
    override fun invoke(): TouchDownFeedBackLayout? {
        return owner.view?.findViewById<TouchDownFeedBackLayout>(R.id.fragment_complete_read_bonus_open_action)
    }

}
