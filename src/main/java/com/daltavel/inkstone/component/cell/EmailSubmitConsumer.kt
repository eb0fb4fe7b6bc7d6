/*
 * Handles an email string from the newsletter sign-up cell. A valid address is submitted through
 * the InlineNewsletterNodeView item and the sign-up button is animated, while an invalid one is
 * only logged. In both cases the keyboard is hidden and a NewsletterEvent.EmailSubmitted event is
 * tracked with the item's cellLocation.
 */
package com.daltavel.inkstone.component.cell

import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import com.daltavel.inkstone.component.articles.cell.InlineNewsletterNodeView
import com.daltavel.inkstone.tracker.events.NewsletterEvent
import com.daltavel.inkstone.util.KeyboardUtils
import com.daltavel.inkstone.util.isEmailValid
import com.daltavel.inkstone.util.app
import io.reactivex.functions.Consumer

internal class EmailSubmitConsumer(private val holder: NewsletterCellBinder,
                                   private val item: CellItem,
                                   private val container: FrameLayout,
                                   private val submitButton: Button,
                                   private val emailInput: EditText) : Consumer<String> {
    override fun accept(email: String) {
        //Submit newsletter subscribe
        if (email.isEmailValid()) {
            timber.log.Timber.d("sign up > email is valid")
            (item as InlineNewsletterNodeView).submitEmail(email)
            // The animation runs after submitEmail, so the button changes only once the address
            // has been handed to the item.
            holder.animateSignUpButtonWidth(container, submitButton, emailInput)
        } else {
            timber.log.Timber.d("sign up > email is invalid")
        }
        // Hiding the keyboard sits outside the if, so it happens for valid and invalid input
        // alike.
        KeyboardUtils.hideKeyboard(emailInput)

        // This event fires for every string accepted, valid or not.
        holder.app.tracker().gaTrackEvent(NewsletterEvent.EmailSubmitted((item as InlineNewsletterNodeView).cellLocation))
    }

}
