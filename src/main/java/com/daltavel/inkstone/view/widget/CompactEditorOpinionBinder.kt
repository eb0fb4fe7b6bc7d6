/*
 * Static binding helpers for a CompactEditorOpinionView. They build the styled opinion caption,
 * load the profile picture, and push bubble direction and color into its BubbleView.
 * bindOpinionText sets the caption fully transparent and registers an OpinionLayoutListener. Once
 * layout gives the caption a size, that listener reveals the caption or swaps in the placeholder.
 */
package com.daltavel.inkstone.view.widget

import android.text.Spannable
import android.text.SpannableString
import com.daltavel.inkstone.binding.ImageBindingAdapters
import com.daltavel.inkstone.util.CustomTypefaceSpan
import com.daltavel.inkstone.util.FontManager
import com.daltavel.inkstone.util.setSpanSafely

object CompactEditorOpinionBinder {

    @JvmStatic
    fun bindOpinionText(view: CompactEditorOpinionView, opinionText: String?) {
        val opinion = when {
            // Null, empty or whitespace-only input yields an empty caption with no spans.
            opinionText.isNullOrBlank() -> SpannableString("")
            else -> {
                val opinionViewText = "$opinionText’s view"
                val spannableString = SpannableString(opinionViewText)

                // For "Ana" the text is "Ana’s view" and the suffix starts at 3, so the name spans
                // 0..3 and the suffix spans 3..10. indexOf finds the first occurrence, so a name
                // that itself contains the suffix splits there.
                val spannableStringLength = opinionViewText.indexOf("’s view")

                // An index of zero means the name part is empty, so neither typeface span is
                // applied and the plain string is used.
                if (spannableStringLength > 0) {
                    spannableString.setSpanSafely(
                        CustomTypefaceSpan(
                            "",
                            FontManager.getFontCondensedRegular(view.context)
                        ),
                        0,
                        spannableStringLength,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // The suffix span runs from the split index for the suffix's length, which
                    // here is 7 characters.
                    spannableString.setSpanSafely(
                        CustomTypefaceSpan(
                            "",
                            FontManager.getFontCondensedLight(view.context)
                        ),
                        spannableStringLength,
                        spannableStringLength + "’s view".length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                spannableString
            }
        }

        view.opinionTextView.apply {
            text = opinion
            alpha = 0.0f
            // Each call registers a new listener on the tree observer. The listener removes itself
            // after the first layout pass in which the text view has a nonzero size.
            viewTreeObserver.addOnGlobalLayoutListener(OpinionLayoutListener(this, view))
        }
    }

    @JvmStatic
    fun loadProfilePic(view: CompactEditorOpinionView, imageUrl: String) {
        // The image URL is passed straight to ImageBindingAdapters.setImageUrl with the profilePic
        // view.
        ImageBindingAdapters.setImageUrl(view.profilePic, imageUrl)
    }

    @JvmStatic
    fun setBubbleDirection(view: CompactEditorOpinionView, bubbleDirection: Int) {
        // The raw int is mapped with Direction.fromValue, the same way BubbleViewAttrsApplier maps the
        // XML attribute.
        view.bubbleView.startDirection = BubbleView.Direction.fromValue(bubbleDirection)
    }

    @JvmStatic
    fun setBubbleColor(view: CompactEditorOpinionView, bubbleColor: Int) {
        // Assigning bubbleView.color goes through the BubbleView property, so any change handling
        // happens there.
        view.bubbleView.color = bubbleColor
    }
}
