package com.daltavel.inkstone.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import com.daltavel.inkstone.R

/**
 * The newsletter sign-up form: an e-mail field beside a sign-up button in its own group. The cell
 * binder wires validation and submission to these views.
 */
class NewsletterInputView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val textInput: EditText by lazy(EditTextProvider(this))
    val signUpButton: Button by lazy(SignupButtonProvider(this))
    val signUpGroup: FrameLayout by lazy(SignupGroupProvider(this))

    init {
        LayoutInflater.from(context).inflate(R.layout.view_newsletter_input_view, this)
    }
}
