/*
 * String and Spannable helpers: whole-string regex checks, URI parsing, URL encoding, JSON
 * conversion, substring search, and span setting that logs instead of throwing. addAnnotation
 * inserts an icon marker and spacing into the text, attaches a click span, and then calls
 * updateAnnotation. updateAnnotation records the selection, swaps one character for the
 * annotation's style and adds highlight spans, and it attaches at most one whole-text
 * HighlightLineSpan per builder.
 */
package com.daltavel.inkstone.util

import android.content.Context
import android.net.Uri
import android.support.v4.content.ContextCompat
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.RelativeSizeSpan
import com.daltavel.inkstone.component.annotation.TextAnnotation
import com.daltavel.inkstone.component.highlight.HighlightLineSpan
import com.daltavel.inkstone.component.highlight.HighlightRectDrawer
import timber.log.Timber
import java.net.URLEncoder

private var EMAIL_REGEX = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}"
private var DATE_REGEX = "^\\d{4}[\\/-]\\d{2}[\\/-]\\d{2}$"
private var NUMBER_REGEX = "^\\d+"

fun String.replaceZeroWidthSpaceCharacters(replaceString: String = " "): String {
    // \p{Cf} is the Unicode format category, which covers the zero-width space, joiners and
    // direction marks. Each such character becomes replaceString.
    return this.replace("[\\p{Cf}]".toRegex(), replaceString)
}

fun String.isEmailValid(): Boolean {
    return matches(EMAIL_REGEX.toRegex()) && isNotEmpty()
}

fun String.isNumberValid(): Boolean {
    // Leading digits only, with the whole string matching: "123" passes, while "12a" and "-1"
    // fail.
    return matches(NUMBER_REGEX.toRegex()) && isNotEmpty()
}

fun String.toUri(): Uri? {
    return try {
        Uri.parse(this@toUri)
    } catch (e: Exception) {
        Timber.e("Unable to parse uri, $e")
        null
    }
}

fun String.urlEncoded(): String = URLEncoder.encode(this, "UTF-8")

fun Any.toJson(): String = GsonHolder.gson.toJson(this)

/**
 * Accepts "2020-01-31", "2020/01/31" and mixed separators such as "2020/01-31". It checks the
 * shape only, not whether the date exists.
 */
fun String.isDateValid(): Boolean {
    return matches(DATE_REGEX.toRegex()) && isNotEmpty()
}

/**
 * Collects each start index of searchText, overlaps included. Searching "aaa" for "aa" gives [0,
 * 1].
 */
fun CharSequence.findAllIndexOf(searchText: String) =
    mutableListOf<Int>().apply {
        var lastIndex = this@findAllIndexOf.indexOf(searchText)

        while (lastIndex >= 0) {
            add(lastIndex)

            // Resumes one past the last hit and ends with -1 once that passes the end. An empty
            // searchText yields every index from 0 to length - 1.
            lastIndex = (lastIndex + 1).takeIf { it < this@findAllIndexOf.length }
                ?.let { this@findAllIndexOf.indexOf(searchText, it) } ?: -1
        }
    }.toList()

/***
 *  Sets the span, logging instead of crashing when setSpan throws.
 */
fun SpannableString.setSpanSafely(what: Any, start: Int, end: Int, flags: Int) {
    try {
        this.setSpan(what, start, end, flags)
    } catch (e: Throwable) {
        Timber.w("SpannableString is unable to call setSpan(what: $what, start: $start, end: $end, flags: $flags), $e")
    }
}

/***
 *  Sets the span, logging instead of crashing when setSpan throws.
 */
fun SpannableStringBuilder.setSpanSafely(what: Any, start: Int, end: Int, flags: Int) {
    try {
        this.setSpan(what, start, end, flags)
    } catch (e: Throwable) {
        Timber.w("SpannableStringBuilder is unable to call setSpan(what: $what, start: $start, end: $end, flags: $flags), $e")
    }
}

fun SpannableStringBuilder.addAnnotation(annotation: TextAnnotation, highlighted: Boolean, context: Context, clickableSpan: ClickableSpan) {

    val text = annotation.displayText
    val spacing = annotation.spacing
    // start is just after the keyword, and end is the keyword's own position, where the click
    // range begins. Inserting the icon text at the later offset first leaves positionOrZero
    // unchanged for the spacing insert below.
    val start = annotation.positionOrZero + annotation.keyword.length
    val end = annotation.positionOrZero

    insert(start, text)

    setSpanSafely(
        CustomTypefaceSpan(
            "",
            FontManager.getFontIcon(context)
        ), start, start + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    // The icon glyph is drawn at 80% of the surrounding text size.
    setSpanSafely(RelativeSizeSpan(0.80f), start, start + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    insert(annotation.positionOrZero, spacing)

    // The click range runs from the keyword's position to the annotation's endIndex.
    setSpanSafely(clickableSpan, end, annotation.endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    // Newly added annotations start unselected
    updateAnnotation(annotation, false, highlighted, context)
}

fun SpannableStringBuilder.updateAnnotation(annotation: TextAnnotation, selected: Boolean, highlighted: Boolean, context: Context) {
    val start = annotation.positionOrZero
    val end = annotation.endIndex

    // Update annotation selection
    annotation.selected = selected

    // Overwrites the single character at startIndex with annotation.style.
    replace(annotation.startIndex, annotation.startIndex + 1, annotation.style)

    setSpanSafely(HighlightRectDrawer(ContextCompat.getColor(context, annotation.getColorRes(highlighted))), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    // Only one HighlightLineSpan is added per builder, and later calls return here once it exists.
    if (this.getSpans(0, this.length, HighlightLineSpan::class.java).isNullOrEmpty().not()) return

    setSpanSafely(
        HighlightLineSpan(),
        0,
        this.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}
