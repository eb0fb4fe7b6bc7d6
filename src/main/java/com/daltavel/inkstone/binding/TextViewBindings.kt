/*
 * Static binding adapters for TextView. linkify turns listed link texts into clickable spans. The
 * others set a string resource, a size in dp or sp, a style or a font from assets. A null
 * resource, a null or blank font name, or a null or empty link list leaves the view untouched.
 * Errors while linking or loading a font are logged, not thrown.
 */
package com.daltavel.inkstone.binding

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.widget.TextView
import com.daltavel.inkstone.component.articles.cell.OpinionViewEvents
import com.daltavel.inkstone.model.renderNode.LinkItem
import com.daltavel.inkstone.util.findAllIndexOf
import com.daltavel.inkstone.util.setSpanSafely

/**
 * TextView bindings to adjust text
 */
object TextViewBindings {

    @JvmStatic
    fun linkify(
        view: TextView,
        list: List<LinkItem>?,
        targetViewModel: OpinionViewEvents
    ) {
        // Null and empty lists both return before the text or movement method is touched.
        list ?: return

        if (list.isEmpty()) {
            return
        }

        // Copy of the current text; spans for every item accumulate on this one object.
        val text = SpannableString(view.text)
        for (item in list) {
            try {
                // A non-negative repeatIndex picks that entry from findAllIndexOf's result, e.g.
                // repeatIndex 2 with only two entries gives -1 and no span; otherwise the first
                // case-sensitive match is used.
                val idx = if (item.repeatIndex != null && item.repeatIndex!! >= 0) {
                    // Get all indexes of the link text
                    val indexes = text.findAllIndexOf(item.text)
                    if (item.repeatIndex!! < indexes.size) indexes[item.repeatIndex!!] else -1
                } else
                    text.indexOf(item.text, 0, false) // normal behavior

                if (idx >= 0) {
                    // End is exclusive: "link" found at 5 spans 5 to 9.
                    val endIdx = idx + item.text.length
                    text.setSpanSafely(
                        LinkClickableSpan(item, text, targetViewModel, view),
                        idx,
                        endIdx,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            } catch (e: Exception) {
                // An exception for one item is logged at debug level and the loop goes on to the
                // next item.
                timber.log.Timber.d(e)
            }

            // Movement method and text are set after each item, so the view shows the spans added
            // so far; LinkMovementMethod is what lets ClickableSpan receive taps.
            view.movementMethod = LinkMovementMethod.getInstance()
            view.text = text
        }
    }

    @JvmStatic
    fun setTextRes(
        view: TextView,
        textRes: Int?
    ) {
        // setText(Int) resolves a string resource id.
        textRes?.let { view.setText(it) }
    }

    /**
     * Dp sizes ignore the user's font scale, unlike setTextSizeSp.
     */
    @JvmStatic
    fun setTextSizeDp(
        view: TextView,
        size: Int
    ) = view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size.toFloat())

    @JvmStatic
    fun setTextSizeSp(
        view: TextView,
        size: Int
    ) = view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())

    /**
     * Keeps the current typeface family and applies the style flags, e.g. Typeface.BOLD.
     */
    @JvmStatic
    fun setTextStyle(
        view: TextView,
        style: Int
    ) = view.setTypeface(view.typeface, style)

    @JvmStatic
    fun setFontFromAsset(
        view: TextView,
        fontAsset: String?
    ) {
        if (!fontAsset.isNullOrBlank()) {
            try {
                // createFromAsset throws for a missing asset path; the catch logs it and the
                // previous typeface stays.
                view.typeface = Typeface.createFromAsset(view.context.assets, fontAsset)
            } catch (e: Exception) {
                timber.log.Timber.e("fail to load font($fontAsset): $e")
            }
        }
    }
}
