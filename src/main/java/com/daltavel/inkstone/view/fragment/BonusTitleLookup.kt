/*
 * Returns the bonus article title TextView from the owner's view, or null before the view exists
 * or after it is destroyed.
 */
package com.daltavel.inkstone.view.fragment

import android.widget.TextView
import com.daltavel.inkstone.R

internal class BonusTitleLookup(private val owner: BonusReadFragment): (() -> TextView?) {
    override fun invoke(): TextView? {
        return owner.view?.findViewById<TextView>(R.id.fragment_complete_read_bonus_article_title)
    }

}
