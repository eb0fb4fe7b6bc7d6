/*
 * Intercepts every touch and gives its children press feedback. In interactive mode a Rebound
 * spring moves between 0 (released) and 1 (pressed), and each update rescales all children between
 * full size and the minimum scale. An ACTION_UP arms a click that TouchSpringListener fires once
 * the spring comes to rest. In non-interactive mode a release instead plays a pulse animation on
 * each child and clicks when the tracked pulse ends.
 */
package com.daltavel.inkstone.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringSystem
import com.daltavel.inkstone.R
import com.daltavel.inkstone.config.SpringConfigs
import com.daltavel.inkstone.util.obtainStyledAttributes
import com.daltavel.inkstone.util.observableWithActions
import logging.core.Logger
import org.jetbrains.anko.childrenSequence

class TouchDownFeedBackLayout @JvmOverloads constructor(
        context: Context?,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Defaults that are used when the XML attributes are absent: full size at rest and half size
     * when fully pressed.
     */
    private object Config {
        val interactive = true
        val minScale = 0.5f
        val maxScale = 1.0f
    }

    /**
     * Changing the minimum rescales the children at once from the spring's current value, so the
     * new value shows even while the spring is idle.
     */
    private var _minScale by observableWithActions(Config.minScale) {
        updateUIFromSpring(this, _touchSpring.currentValue)
    }
    private var _isInteractive = Config.interactive

    private val _springSystem by lazy {
        SpringSystem.create()
    }

    private val _touchSpring by lazy {
        createSpring()
    }

    private var _pulseAnimationRef: Animation? = null

    /**
     * Set only by an ACTION_UP in interactive mode; any later down, move or cancel disarms it
     * before the spring settles.
     */
    private var _willFireClickEvent = false

    /**
     * These accessors let TouchSpringListener reach private state from outside the class.
     */
    companion object {
        internal fun updateUIFromSpring(layout: TouchDownFeedBackLayout, progress: Double) {
            layout.updateUI(progress)
        }

        internal fun isWillFireClickEvent(layout: TouchDownFeedBackLayout): Boolean = layout._willFireClickEvent

        internal fun setWillFireClickEvent(layout: TouchDownFeedBackLayout, value: Boolean) {
            layout._willFireClickEvent = value
        }
    }

    init {
        // With a null context the spring is never created and no listener is attached, so the
        // touch feedback does nothing until the first touch lazily builds a spring that has no
        // listener.
        if (context != null) {
            if (attrs != null) {
                context.obtainStyledAttributes(attrs, R.styleable.TouchDownFeedBackLayout) {
                    _minScale = getFloat(R.styleable.TouchDownFeedBackLayout_inactive_scale, Config.minScale)
                    _isInteractive = getBoolean(R.styleable.TouchDownFeedBackLayout_interactive, Config.interactive)
                }
            }
            // The listener is attached before the end value is set, and updateUI(0.0) then shows
            // the children at full size immediately.
            _touchSpring.currentValue = 0.0
            _touchSpring.addListener(TouchSpringListener(this))
            _touchSpring.endValue = 0.0
            updateUI(0.0)
        }

    }

    private fun createSpring(): Spring {
        return _springSystem.createSpring().apply {
            springConfig = SpringConfigs.defaultConfig()
            setRestSpeedThreshold(0.01)
        }
    }

    private fun playTouchDownEffect() {
        _touchSpring.endValue = 1.0
    }

    private fun playTouchUpEffect() {
        _touchSpring.endValue = 0.0
    }

    private fun resetView() {
        // Clearing the flag keeps a spring that settles after reattachment from firing a stale
        // click.
        _willFireClickEvent = false
        val pulseAnimation = _pulseAnimationRef
        // The reference is cleared before cancel, so if cancelling notifies onAnimationEnd, the
        // identity check there fails and no click fires.
        _pulseAnimationRef = null
        pulseAnimation?.cancel()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        resetView()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        resetView()
    }

    // Every touch is handled by this layout, never by its children.
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return if (_isInteractive) {
            if (event == null) {
                return true
            }
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    Logger.log("Touch ACTION_DOWN")
                    _willFireClickEvent = false
                    playTouchDownEffect()
                }
                // Moving keeps the pressed state and disarms the click, so only a release with no
                // movement after it can arm one.
                MotionEvent.ACTION_MOVE -> {
                    Logger.log("Touch ACTION_DOWN")
                    _willFireClickEvent = false
                    playTouchDownEffect()
                }
                MotionEvent.ACTION_UP -> {
                    Logger.log("Touch ACTION_UP")
                    _willFireClickEvent = true
                    playTouchUpEffect()
                }
                else -> {
                    Logger.log("Touch OTHERS")
                    _willFireClickEvent = false
                    playTouchUpEffect()
                }
            }
            // Every event is consumed, so this view stays the target for the rest of the gesture.
            true
        } else {
            // While a pulse is playing, further touches are swallowed, so a second tap cannot
            // restart it or queue another click.
            if(_pulseAnimationRef != null) return true
            if (event != null) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                        Logger.log("Touch ACTION_DOWN")
                    }
                    MotionEvent.ACTION_UP -> {
                        Logger.log("Touch ACTION_UP")
                        playPulseEffect()
                    }
                    else -> {
                        Logger.log("Touch OTHERS")
                    }
                }
            }
            return true
        }
    }

    private fun playPulseEffect() {
        _pulseAnimationRef?.cancel()
        for (view in childrenSequence()) {
            val pulseAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_pulse_ad)
            view.startAnimation(pulseAnimation)
            // Each child gets its own animation, but only the last one is kept, so only that
            // child's end performs the click; with no children no click fires at all.
            _pulseAnimationRef = pulseAnimation
            pulseAnimation.setAnimationListener(object : Animation.AnimationListener{
                override fun onAnimationRepeat(animation: Animation?) {
                }
                override fun onAnimationEnd(animation: Animation?) {
                    if (_pulseAnimationRef === animation) {
                        performClick()
                        _pulseAnimationRef = null
                    }
                    // The scale is reset to full size after each child's pulse ends.
                    view.scaleX = 1.0f
                    view.scaleY = 1.0f
                }
                override fun onAnimationStart(animation: Animation?) {
                }
            })
        }
    }

    private fun updateUI(progress: Double) {
        // Progress 0 gives 1.0, and with a minimum of 0.5, progress 0.4 gives 1.0 − 0.5 × 0.4 =
        // 0.8 and progress 1 gives 0.5.
        val scale = (Config.maxScale - (Config.maxScale - _minScale) * progress).toFloat()
        for (view in childrenSequence()) {
            view.scaleX = scale
            view.scaleY = scale
        }
    }

}
