/*
 * Returns the owner's cached bonus-article container cast to LinearLayout; the cast throws if the
 * lookup yields null or another view type.
 */
package com.daltavel.inkstone.view.fragment

import android.widget.LinearLayout
import com.daltavel.inkstone.R

internal class CompleteReadBonusArticleGetter(
        private val owner: BonusReadFragment
) : Function0<LinearLayout> {
    override fun invoke(): LinearLayout =
            owner.findCachedViewById(R.id.fragment_complete_read_bonus_article) as LinearLayout
}
