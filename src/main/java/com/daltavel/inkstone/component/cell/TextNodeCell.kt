/*
 * Binds a text node cell for a TextNodeContract item. It sizes the text from a base dimension,
 * rescaled for heading tags, and enables link taps. It gives the item a scroll callback that posts
 * the cell's layout data to its dispatcher and hands the text view to any highlight spans. The
 * bind callback registers the item with the dispatcher, and the attach callback reports the
 * selected annotation and undoes that registration.
 */
package com.daltavel.inkstone.component.cell

import android.databinding.ViewDataBinding
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.widget.TextView
import com.daltavel.inkstone.R
import com.daltavel.inkstone.binding.BindingViewHolder
import com.daltavel.inkstone.component.ViewModelIO
import com.daltavel.inkstone.component.articles.AutoScrollCellData
import com.daltavel.inkstone.component.articles.InteractionReceiver
import com.daltavel.inkstone.component.articles.cell.TextNodeContract
import com.daltavel.inkstone.component.highlight.HighlightLineSpan
import com.daltavel.inkstone.config.HtmlTagNames
import com.daltavel.inkstone.util.setSpanSafely
import com.daltavel.inkstone.view.widget.SelectableTextView
import io.reactivex.rxkotlin.addTo

internal class TextNodeCell(layoutId: Int,
                            dataId: Int?,
                            clickId: Int) : BaseCellRenderer(layoutId, dataId, clickId) {

    override fun bindViewHolder(holder : BindingViewHolder<out ViewDataBinding>, itemIO : CellItem, viewModelIO: ViewModelIO?) {
        super.bindViewHolder(holder, itemIO, viewModelIO)
        (itemIO as? TextNodeContract)?.let {
            val view = holder.binding.root
            val textView = view.findViewById<SelectableTextView>(R.id.item_text_node_text)
            val bulletTextView = view.findViewById<TextView>(R.id.item_text_node_cell_li)
            val baseSize = textView.resources.getDimension(2131099946)
            // the subject is fixed at 3, so the base size is used unchanged
            var textSize = when (3) {
                0 -> baseSize - 3
                1 -> baseSize - 2
                2 -> baseSize - 1
                4 -> baseSize + 2
                5 -> baseSize + 4
                6 -> baseSize + 6
                else -> baseSize
            }
            // Heading tags scale the size by the ratio of their own dimension to baseSize, so
            // textSize * multiplier equals that dimension when textSize is baseSize. For example,
            // a 24px heading dimension over a 16px base gives 1.5, and 16 * 1.5 = 24.
            var multiplier = 1.0f
            if (it.liText == HtmlTagNames.h1Tag) {
                multiplier = textView.resources.getDimension(2131099891) / baseSize
            } else if (it.liText == HtmlTagNames.h2Tag) {
                multiplier = textView.resources.getDimension(2131099892) / baseSize
            } else if (it.liText == HtmlTagNames.h3Tag) {
                multiplier = textView.resources.getDimension(2131099893) / baseSize
            } else if (it.liText == HtmlTagNames.h4Tag) {
                multiplier = textView.resources.getDimension(2131099894) / baseSize
            } else if (it.liText == HtmlTagNames.h5Tag) {
                multiplier = textView.resources.getDimension(2131099895) / baseSize
            } else if (it.liText == HtmlTagNames.h6Tag) {
                multiplier = textView.resources.getDimension(2131099896) / baseSize
            } else if (it.liText == HtmlTagNames.subheadingTag) {
                // A subheading adds 2px to the base size instead of scaling it, so a 16px base
                // becomes 18px.
                textSize = baseSize + 2
                multiplier = 1.0f
            }
            // LinkMovementMethod lets ClickableSpans in the text receive taps.
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * multiplier)
            bulletTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.resources.getDimension(2131099941))
            // The callback ignores yInContent. It sends the adapter position, the cell's current y
            // and yInVisibleRect, all read when it runs and not at bind time.
            it.scrollToPosition = { yInContent: Float, yInVisibleRect: Float ->
                val position = holder.adapterPosition
                val cellTop = holder.itemView.y
                val data = AutoScrollCellData.LayoutData(position, cellTop, yInVisibleRect)
                it.dispatcher?.post(AutoScrollCellData(data))
            }

            holder.attachCallback = attach@ {
                val contract = itemIO as TextNodeContract
                if (contract.annotationMap.isNotEmpty()) {
                    contract.notifySelectedAnnotation()
                }
                contract.unsubscribe?.invoke()
                // Clearing unsubscribe makes a second attach without a new bind do nothing.
                contract.unsubscribe = null
            }
            // Every HighlightLineSpan over the whole attributedText gets this text view. When any
            // exist, a transparent 15px shadow and a 15px bottom padding are set first.
            val backgroundCoordinators = it.attributedText.getSpans(0, it.attributedText.length, HighlightLineSpan::class.java)
            if (backgroundCoordinators.isNotEmpty()) {
                textView.setShadowLayer(15f, 0f, 0f, Color.TRANSPARENT)
                textView.setPadding(0, 0, 0, 15)
                for (span in backgroundCoordinators.indices) {
                    backgroundCoordinators[span].setTextView(textView)
                }
            }
            holder.bindCallback = bind@ {
                val contract = itemIO as TextNodeContract
                // The value returned by register is stored so the attach callback can invoke it;
                // with a null dispatcher, unsubscribe becomes null.
                contract.unsubscribe = contract.dispatcher?.register(itemIO as InteractionReceiver)

                if (contract.annotationMap.isNotEmpty()) {
                    contract.retryRelay.subscribe {
                        // Spans are read from a copy of the text shown now, so their start and end
                        // are offsets in that text. They are then set on attributedText at the
                        // same offsets with exclusive-exclusive flags.
                        val link = SpannableStringBuilder(textView.text)
                        val originSpans = link.getSpans(0, textView.text.length, ClickableSpan::class.java)
                        val targetSpannable = contract.attributedText
                        originSpans.forEach { span ->
                            val start = link.getSpanStart(span)
                            val end = link.getSpanEnd(span)
                            targetSpannable.setSpanSafely(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        textView.setText(targetSpannable)
                    }.addTo(holder.disposeBag)
                }
            }
        }
    }
}
