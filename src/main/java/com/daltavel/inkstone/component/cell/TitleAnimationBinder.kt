/*
 * For each emitted CellGroup, plays an animation resource on the title text, but only when the
 * bound item, cast to CellGroup and read at that moment, is expandable; the emitted group does not
 * affect the choice.
 */
package com.daltavel.inkstone.component.cell

import android.view.animation.AnimationUtils
import android.widget.TextView
import com.daltavel.inkstone.component.sidemenu.CellGroup
import io.reactivex.functions.Consumer

internal class TitleAnimationBinder<in T>(private val item: CellItem,
                                          private val titleTextView: TextView) : Consumer<CellGroup> {
    override fun accept(group: CellGroup) {
        if ((item as CellGroup).isExpandable) {
            val animation = AnimationUtils.loadAnimation(titleTextView.context, 2130771992)
            titleTextView.startAnimation(animation)
        }
    }
}
