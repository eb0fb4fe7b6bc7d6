/*
 * On every invoke, looks up the signup Button by id inside the given NewsletterInputView.
 */
package com.daltavel.inkstone.view.widget

import android.widget.Button
import com.daltavel.inkstone.R

internal class SignupButtonProvider(private val view: NewsletterInputView) : () -> Button {

    override fun invoke(): Button {
        return view.findViewById<Button>(R.id.view_newsletter_input_view_signup)
    }
}
