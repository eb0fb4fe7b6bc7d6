/*
 * Drives a sign-up group's width from a ValueAnimator, zeroing its horizontal margins each frame
 * and resetting the form when the target width is reached.
 */
package com.daltavel.inkstone.component.cell

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.daltavel.inkstone.R
import org.jetbrains.anko.horizontalMargin

internal class SignUpAnimationListener(private val signUpGroup: View,
                                       private val targetWidth: Int,
                                       private val submitButton: Button,
                                       private val inputField: EditText) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue
        // A non-Int animated value (for example from a float animator) collapses the group to
        // width 0.
        val width = if (value is Int) value else 0
        // This mutates the existing layout params in place, so nothing relayouts until
        // requestLayout at the end.
        signUpGroup.layoutParams.width = width
        val layoutParams = signUpGroup.layoutParams
        (layoutParams as? ViewGroup.MarginLayoutParams)?.let { it.horizontalMargin = 0 }
        // Only the frame whose width equals targetWidth exactly clears the input and re-enables
        // submit; the button shows the server's answer (NewsletterCellBinder).
        if (width == targetWidth) {
            inputField.setText("")
            submitButton.isEnabled = true
        }
        signUpGroup.requestLayout()
    }
}
