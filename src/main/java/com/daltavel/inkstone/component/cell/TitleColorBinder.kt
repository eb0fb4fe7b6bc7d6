/*
 * Colours the title from each Boolean: a resource colour when the value is true and the bound item
 * is an expandable CellGroup, and white otherwise.
 */
package com.daltavel.inkstone.component.cell

import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.widget.TextView
import com.daltavel.inkstone.component.sidemenu.CellGroup
import io.reactivex.functions.Consumer
import org.jetbrains.anko.textColor

internal class TitleColorBinder<in T>(private val titleTextView: TextView,
                                      private val item: CellItem) : Consumer<Boolean> {
    override fun accept(visible: Boolean) {
        // With false, the && stops before the cast, so only a true value needs a CellGroup item;
        // true with isExpandable false still gives white.
        val color = if (visible && (item as CellGroup).isExpandable) {
            ContextCompat.getColor(titleTextView.context, 2131034333)
        } else {
            Color.WHITE
        }
        titleTextView.textColor = color
    }

}
