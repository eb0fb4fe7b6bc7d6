/*
 * Binds the side menu notification switch. For a NotificationToggle it first sets the background,
 * text, text size and offset straight to isOn. It then subscribes to toggleObservable2, so each
 * later Boolean goes through SwitchButtonBinder into animateSwitch. There, SwitchAnimatorListener
 * moves the button frame by frame and calls applySwitchState again once the button reaches its
 * target.
 */
package com.daltavel.inkstone.component.cell

import android.animation.ValueAnimator
import android.databinding.ViewDataBinding
import android.graphics.drawable.TransitionDrawable
import android.util.TypedValue
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import com.daltavel.inkstone.R
import com.daltavel.inkstone.binding.BindingViewHolder
import com.daltavel.inkstone.component.ViewModelIO
import com.daltavel.inkstone.component.sidemenu.NotificationToggle
import io.reactivex.rxkotlin.addTo

class NotificationSwitchItem(layoutId: Int,
                             dataId: Int?, viewName: Int)
    : BaseCellRenderer(layoutId, dataId, viewName) {

    /**
     * One duration drives both the slide and the background crossfade, so they finish together.
     */
    private val animationDuration = 300L

    /**
     * Puts the button straight into its final look with no animation. The on offset is the same
     * dimension animateSwitch slides to, so the end of an animation and a fresh bind agree; for
     * example, visible=false gives the off text and size and translationX 0.
     */
    internal fun applySwitchState(button: Button, visible: Boolean) {
        val context = button.context
        button.setText(if (visible) 2131690629 else 2131690617)
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(if (visible) 2131100125 else 2131100120))
        button.translationX = if (visible) button.context.resources.getDimension(2131100124) else 0f
        button.requestLayout()
    }

    override fun bindViewHolder(holder: BindingViewHolder<out ViewDataBinding>,
                                itemIO: CellItem,
                                viewModel: ViewModelIO?) {
        super.bindViewHolder(holder, itemIO, viewModel)

        if (itemIO is NotificationToggle) {
            val view = holder.binding.root
            val button = view.findViewById<Button>(R.id.item_side_menu_cell_noti_button)
            val switchBackgroundDrawable = button.background

            val transitionDrawable = switchBackgroundDrawable as? TransitionDrawable

            // startTransition(0) jumps the crossfade to its end at once, and the else branch
            // returns it to the start, so a reused view shows this item's state.
            if (itemIO.isOn && transitionDrawable != null) {
                transitionDrawable.startTransition(0)
            } else {
                transitionDrawable?.resetTransition()
            }

            applySwitchState(button, itemIO.isOn)

            val switchButtonBinder = SwitchButtonBinder<Boolean>(this, button)
            val disposable = itemIO.toggleObservable2.subscribe(switchButtonBinder)

            disposable.addTo(holder.disposeBag)
        }
    }

    internal fun animateSwitch(button: Button, visible: Boolean) {
        // The button stays disabled and blank until SwitchAnimatorListener sees the target,
        // restores the text and enables it again.
        button.isEnabled = false
        button.text = ""
        val targetX = if (visible) button.context.resources.getDimension(2131100124) else 0f
        // Starting from the current translationX lets the slide continue from wherever the button
        // stands.
        val animator = ValueAnimator.ofFloat(button.translationX, targetX)
        val animatorUpdateListener = SwitchAnimatorListener(this, button, targetX, visible)
        animator.addUpdateListener(animatorUpdateListener)
        animator.duration = animationDuration
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.start()

        val switchBackgroundDrawable = button.background
        val transitionDrawable = switchBackgroundDrawable as? TransitionDrawable

        if (visible) {
            transitionDrawable?.startTransition(animationDuration.toInt())
        } else {
            transitionDrawable?.reverseTransition(animationDuration.toInt())
        }
    }

}
