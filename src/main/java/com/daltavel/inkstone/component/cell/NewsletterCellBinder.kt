/*
 * Binds the inline newsletter sign-up cell on top of the base renderer's binding. It looks up the
 * email input, sign-up button, error text and terms label, then wires Rx streams and listeners
 * from them to the cell item. Every subscription goes into the holder's disposeBag, so its
 * lifetime follows the view holder. Text changes drive validation, focus changes drive scrolling,
 * and button clicks or editor actions are merged into one submit path that reads the current email
 * text. animateSignUpButtonWidth widens the sign-up group to its parent's width.
 */
package com.daltavel.inkstone.component.cell

import android.animation.ValueAnimator
import android.databinding.ViewDataBinding
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.view.focusChanges
import com.jakewharton.rxbinding2.widget.editorActionEvents
import com.jakewharton.rxbinding2.widget.textChanges
import com.daltavel.inkstone.R
import com.daltavel.inkstone.component.ViewModelIO
import com.daltavel.inkstone.component.articles.cell.InlineNewsletterNodeCell
import com.daltavel.inkstone.component.articles.cell.InlineNewsletterNodeView
import com.daltavel.inkstone.binding.BindingViewHolder
import com.daltavel.inkstone.util.runNewThreadToUi
import com.daltavel.inkstone.util.rxClicks
import com.daltavel.inkstone.view.widget.NewsletterInputView
import io.reactivex.Observable
import org.jetbrains.anko.textColor

class NewsletterCellBinder(layoutId: Int,
                           clickId: Int?,
                           dataId: Int) : BaseCellRenderer(layoutId, clickId, dataId) {

    /**
     * Length of the sign-up width animation in milliseconds, the unit ValueAnimator.duration
     * takes.
     */
    private val animationDuration = 300L

    override fun bindViewHolder(holder: BindingViewHolder<out ViewDataBinding>, itemIO: CellItem, viewModel: ViewModelIO?) {
        super.bindViewHolder(holder, itemIO, viewModel)

        // Only InlineNewsletterNodeView items get the extra wiring; any other item keeps just the
        // base binding.
        if (itemIO !is InlineNewsletterNodeView) return

        val containerView = holder.binding.root
        val newsletterInputView = containerView.findViewById<NewsletterInputView>(R.id.item_side_menu_cell_newsletter_input_view)
        val editText = newsletterInputView.textInput
        val signUpButton = newsletterInputView.signUpButton
        val groupSignUp = newsletterInputView.signUpGroup

        val textError = containerView.findViewById<TextView>(R.id.item_newsletter_node_cell_error)
        val tncLabel = containerView.findViewById<TextView>(R.id.item_newsletter_node_cell_agree_tnc)

        editText.textColor = itemIO.cellStyle.emailTextColor

        // All of the wiring below is skipped if the root view has no context.
        containerView.context?.let { context ->
            val editTextValidator = EditTextValidator(editText, itemIO, textError)

            editText.setOnKeyListener(BackKeyListener(itemIO, editTextValidator))

            // Assigned on each bind, replacing any detach callback left by an item previously
            // bound to this holder.
            holder.detachCallback = TrackSummaryAction(this, itemIO)

            itemIO.tapRelay
                .subscribe(SignUpResetConsumer(groupSignUp, context, signUpButton, itemIO, textError, editText))
                .also { holder.disposeBag.add(it) }

            editText
                .textChanges()
                .map(CharSequenceToStringFunction)
                .subscribe(EmailValidationConsumer(signUpButton, textError, itemIO, editText))
                .also { holder.disposeBag.add(it) }

            editText
                .focusChanges()
                .subscribe(
                    ScrollToCellConsumer(this, itemIO, containerView, holder, editTextValidator)
                ).also {
                    holder.disposeBag.add(it)
                }

            // Button taps and filtered editor actions both become Unit and are then mapped to the
            // edit text's contents, so both routes submit through the same consumer.
            Observable.merge(
                signUpButton.clicks(),
                editText
                    .editorActionEvents()
                    .filter(PlaybackStateFilter)
                    .map(ToUnitMapper)
            )
                .map(EditTextReader(editText))
                .subscribe(EmailSubmitConsumer(this, itemIO, groupSignUp, signUpButton, editText))
                .also {
                    holder.disposeBag.add(it)
                }

            // The answer the subscribe job had from the server (the first value is the state at binding).
            (itemIO as? InlineNewsletterNodeCell)?.inlineSubscriptionManager?.subscribedStream
                ?.skip(1)
                ?.runNewThreadToUi()
                ?.subscribe { signUpButton.setText(if (it) R.string.artical_signup_sent else R.string.artical_signup_failed) }
                ?.also { holder.disposeBag.add(it) }

            tncLabel
                .rxClicks()
                .subscribe(HtmlContentOpener)
                .also { holder.disposeBag.add(it) }
        }
    }

    /**
     * Disables and blanks the button first so it can't be pressed again while the animation runs.
     * It then animates the group from its current measured width to its parent's.
     */
    internal fun animateSignUpButtonWidth(
        signUpGroup: View,
        signUpButton: Button,
        textInput: EditText
    ) {
        signUpButton.isEnabled = false
        signUpButton.text = ""
        val viewGroup = signUpGroup.parent as? ViewGroup
        // Without a ViewGroup parent the target equals the start width, for example 200 to 200, so
        // the animation runs but changes nothing.
        val width = viewGroup?.measuredWidth ?: signUpGroup.measuredWidth
        val anim = ValueAnimator.ofInt(signUpGroup.measuredWidth, width)
        anim.addUpdateListener(
            SignUpAnimationListener(
                signUpGroup,
                width,
                signUpButton,
                textInput
            )
        )
        anim.duration = animationDuration
        anim.interpolator = AccelerateDecelerateInterpolator()
        anim.start()
    }

}
