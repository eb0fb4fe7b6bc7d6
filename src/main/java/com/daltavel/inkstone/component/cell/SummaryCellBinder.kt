/*
 * Binds summary text cells, sizing the content text by the node's tag on top of the base
 * renderer's binding. Only items implementing TextNodeContract are sized, and all others get just
 * the base binding. The content size starts from a default dimension. For heading tags h1 to h6,
 * it is scaled by the ratio of that heading's dimension to the default, and a subheading is set to
 * the default plus 2 px. The summaryCellLi view always gets its own fixed dimension, whatever the
 * tag.
 */
package com.daltavel.inkstone.component.cell

import android.databinding.ViewDataBinding
import android.util.TypedValue
import android.widget.TextView
import com.daltavel.inkstone.R
import com.daltavel.inkstone.binding.BindingViewHolder
import com.daltavel.inkstone.component.ViewModelIO
import com.daltavel.inkstone.component.articles.cell.TextNodeContract
import com.daltavel.inkstone.config.HtmlTagNames
import com.daltavel.inkstone.view.widget.SelectableTextView

class SummaryCellBinder(itemLayoutId: Int, viewModelId: Int?, registeredType: Int)
    : BaseCellRenderer(itemLayoutId, viewModelId, registeredType) {

    override fun bindViewHolder(holder: BindingViewHolder<out ViewDataBinding>,
                                itemIO: CellItem,
                                viewModelIO: ViewModelIO?) {
        super.bindViewHolder(holder, itemIO, viewModelIO)

        if (itemIO is TextNodeContract) {
            val root = holder.binding.root

            val summaryCellContent = root.findViewById<SelectableTextView>(R.id.text_summarycell_content)
            val summaryCellLi = root.findViewById<TextView>(R.id.text_summarycell_li)

            val textDefaultSize = summaryCellLi.resources.getDimension(2131100302)
            // The selector is the constant 3, so the start size equals textDefaultSize. The other
            // branches shift it by -3 to +6 px.
            var textAdjustedSize = when (3) {
                0 -> textDefaultSize - 3
                1 -> textDefaultSize - 2
                2 -> textDefaultSize - 1
                3 -> textDefaultSize + 0
                4 -> textDefaultSize + 2
                5 -> textDefaultSize + 4
                6 -> textDefaultSize + 6
                else -> textDefaultSize
            }
            when (itemIO.liText) {
                HtmlTagNames.h1Tag -> {
                    val textSize = summaryCellContent.resources.getDimension(2131100292)
                    // Scaling keeps any start offset proportional. With a 16 px default, a 28 px
                    // h1 dimension and a 16 px start, the result is 28 px, while an 18 px start
                    // would give 31.5 px.
                    textAdjustedSize *= (textSize / textDefaultSize)
                }

                HtmlTagNames.h2Tag -> {
                    val textSize = summaryCellContent.resources.getDimension(2131100293)
                    textAdjustedSize *= (textSize / textDefaultSize)
                }

                HtmlTagNames.h3Tag -> {
                    val textSize = summaryCellContent.resources.getDimension(2131100294)
                    textAdjustedSize *= (textSize / textDefaultSize)
                }

                HtmlTagNames.h4Tag -> {
                    val textSize = summaryCellContent.resources.getDimension(2131100295)
                    textAdjustedSize *= (textSize / textDefaultSize)
                }

                HtmlTagNames.h5Tag -> {
                    val textSize = summaryCellContent.resources.getDimension(2131100296)
                    textAdjustedSize *= (textSize / textDefaultSize)
                }

                HtmlTagNames.h6Tag -> {
                    val textSize = summaryCellContent.resources.getDimension(2131100297)
                    textAdjustedSize *= (textSize / textDefaultSize)
                }

                HtmlTagNames.subheadingTag -> {
                    // A subheading replaces the size outright instead of scaling it, and tags with
                    // no branch keep the start size.
                    textAdjustedSize = textDefaultSize + 2
                }
            }
            // getDimension returns pixels, so the size is applied in pixels to avoid a second
            // density scaling.
            summaryCellContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textAdjustedSize)

            val summaryCellLiTextSize = summaryCellContent.resources.getDimension(2131099941)
            summaryCellLi.setTextSize(TypedValue.COMPLEX_UNIT_PX, summaryCellLiTextSize)
        }
    }
}
