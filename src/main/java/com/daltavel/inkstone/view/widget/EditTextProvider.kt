/*
 * On every invoke, looks up the newsletter EditText by id inside the given NewsletterInputView.
 */
package com.daltavel.inkstone.view.widget

import android.widget.EditText
import com.daltavel.inkstone.R

internal class EditTextProvider(private val view: NewsletterInputView) : () -> EditText {

    override fun invoke(): EditText {
        return view.findViewById<EditText>(R.id.view_newsletter_input_view_edittext)
    }
}
