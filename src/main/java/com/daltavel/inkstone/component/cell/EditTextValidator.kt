/*
 * Checks the email typed into an EditText when invoked, showing the error TextView when the text
 * fails isEmailValid and hiding it when it passes.
 */
package com.daltavel.inkstone.component.cell

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.daltavel.inkstone.component.articles.cell.InlineNewsletterNodeView
import com.daltavel.inkstone.util.isEmailValid

internal class EditTextValidator(private val editText: EditText,
                                 private val item: CellItem,
                                 private val errorMessage: TextView) : () -> Unit {
    override fun invoke() {
        validateEmail()
    }

    fun validateEmail() {
        // Blank input leaves the error flag and the error view as they were. Non-blank input needs
        // item to be an InlineNewsletterNodeView, because the cast fails otherwise.
        if (editText.text.isBlank().not()) {
            (item as InlineNewsletterNodeView).isErrorEnabled = true

            //Show error message when the email is invalid
            val visibility = if (editText.text.toString().isEmailValid()) View.GONE else View.VISIBLE
            errorMessage.visibility = visibility
        }
    }
}
