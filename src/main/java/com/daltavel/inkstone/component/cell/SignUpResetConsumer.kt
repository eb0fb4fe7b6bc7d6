/*
 * Returns the newsletter sign-up form to its starting state on a trigger that carries no data. It
 * restores the group width and margins from dimension resources and the button label from a string
 * resource, disables submit, turns errors off and hides them, and empties the email field.
 */
package com.daltavel.inkstone.component.cell

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.daltavel.inkstone.component.articles.cell.InlineNewsletterNodeView
import io.reactivex.functions.Consumer
import org.jetbrains.anko.horizontalMargin

internal class SignUpResetConsumer(
        private val signUpGroup: FrameLayout,
        private val context: Context,
        private val signUpButton: Button,
        private val cellItem: CellItem,
        private val errorMessage: TextView,
        private val emailEditText: EditText) : Consumer<Unit> {
    override fun accept(result: Unit) {
        signUpGroup.layoutParams.width = context.resources.getDimension(2131100191).toInt()
        (signUpGroup.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.horizontalMargin = context.resources.getDimension(2131100190).toInt()
        }
        signUpButton.text = context.getString(2131690641)
        signUpButton.isEnabled = false
        // The group's layout params were changed in place, so a layout pass is requested. Calling
        // requestLayout on the button propagates up through its parents.
        signUpButton.requestLayout()
        (cellItem as InlineNewsletterNodeView).isErrorEnabled = false
        errorMessage.visibility = View.GONE
        emailEditText.setText("")
    }
}
