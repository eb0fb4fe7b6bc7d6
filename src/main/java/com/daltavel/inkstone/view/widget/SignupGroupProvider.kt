/*
 * On every invoke, looks up the signup FrameLayout group by id inside the given
 * NewsletterInputView.
 */
package com.daltavel.inkstone.view.widget

import android.widget.FrameLayout
import com.daltavel.inkstone.R

internal class SignupGroupProvider(private val view: NewsletterInputView) : () -> FrameLayout {

    override fun invoke(): FrameLayout {
        return view.findViewById<FrameLayout>(R.id.view_newsletter_input_view_signup_group)
    }
}
