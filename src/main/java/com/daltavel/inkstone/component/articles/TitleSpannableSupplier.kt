/*
 * Builds a bold text of the article's author names, one per line, for the owner's title. Names
 * that are null are dropped. If no names remain, or the owner's context has been cleared, it
 * returns an empty SpannableString. Otherwise a bold typeface span covers the whole joined text,
 * for example "Ann\nBo" from two authors.
 */
package com.daltavel.inkstone.component.articles

import android.text.SpannableString
import android.text.Spanned
import com.daltavel.inkstone.util.CustomTypefaceSpan
import com.daltavel.inkstone.util.FontManager
import com.daltavel.inkstone.util.setSpanSafely

internal class TitleSpannableSupplier(private val owner: ArticleInfoViewModel) : () -> SpannableString {
    override fun invoke(): SpannableString {
        return owner.contextRef.get()?.let {
            if (owner.article.authors.orEmpty().mapNotNull { it.name }.isEmpty()) {
                SpannableString("")
            } else {
                val text = owner.article.authors.orEmpty().mapNotNull { it.name }.joinToString("\n")
                SpannableString(text).apply {
                    setSpanSafely(
                            CustomTypefaceSpan("", FontManager.getFontBold(it)),
                            0,
                            text.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        } ?: SpannableString("")
    }
}
