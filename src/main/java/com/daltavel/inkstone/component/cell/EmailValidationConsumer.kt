/*
 * Checks each emitted string for a valid email address and updates the sign-up form to match. A
 * valid address enables submit and hides the error, and an invalid one disables submit.
 */
package com.daltavel.inkstone.component.cell

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.daltavel.inkstone.component.articles.cell.InlineNewsletterNodeView
import com.daltavel.inkstone.util.isEmailValid
import io.reactivex.functions.Consumer
import timber.log.Timber

internal class EmailValidationConsumer(
        private val submitButton: Button,
        private val errorMessage: TextView,
        private val cellItem: CellItem,
        private val emailEditText: EditText) : Consumer<String> {
    override fun accept(email: String) {
        Timber.d("email = $email")
        if (email.isEmailValid()) {
            submitButton.isEnabled = true
            errorMessage.visibility = View.GONE
            Timber.d("email is valid")

        } else {
            submitButton.isEnabled = false
            Timber.d("email is invalid")
            // The error shows only when the item has errors enabled and the field itself, not the
            // emitted string, is non-blank, so an empty field shows no error.
            errorMessage.visibility =
                    if ((cellItem as InlineNewsletterNodeView).isErrorEnabled
                            && emailEditText.text.isNotBlank()) View.VISIBLE
                    else View.GONE
        }
    }
}
