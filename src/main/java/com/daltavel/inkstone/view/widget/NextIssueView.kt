package com.daltavel.inkstone.view.widget

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.eralp.circleprogressview.CircleProgressView
import com.daltavel.inkstone.R
import com.daltavel.inkstone.util.TimeUtils
import com.daltavel.inkstone.util.NoOpAction
import com.daltavel.inkstone.util.WillSetDidSetProperty
import com.daltavel.inkstone.util.obtainStyledAttributes

/**
 * The countdown to the next issue. A TimerState counts down each second from the time it gives
 * and switches to OpenNewIssueState when it reaches the next issue; then a tap on the view or on
 * its open button opens the new issue.
 */
class NextIssueView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /* Styled attributes */
    var textColor: Int by WillSetDidSetProperty(NoOpAction, { texts.forEach { it.setTextColor(textColor) } }, Color.BLACK)

    var recommendationFlags: Int = 0

    /* Sub views */
    val titleView: TextView by lazy(NextIssueTitleProvider(this))

    val issueTimeView: TextView by lazy(NextIssueTimeProvider(this))

    val openIssueButton: TextView by lazy(NextIssueActionViewProvider(this))

    private val progressView: CircleProgressView by lazy(NextIssueProgressProvider(this))

    private val texts: List<TextView> by lazy(NextIssueTextsProvider(this))

    /* State */
    var state: NextIssueViewState = NextIssueViewState.IdleState
        private set

    private val handler = Handler(Looper.getMainLooper())

    private var nextIssueUptime = 0L

    private val tick = Runnable { countDown() }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_next_issue, this)
        openIssueButton.setText(R.string.next_issue_open)
        attrs?.let { context.obtainStyledAttributes(it, R.styleable.NextIssueView, defStyleAttr) { NextIssueAttributesReader(this@NextIssueView)(this) } }
        setOnClickListener { NextIssueActionInvoker(this)() }
        render(NextIssueViewState.IdleState)
    }

    fun render(state: NextIssueViewState) {
        this.state = state
        handler.removeCallbacks(tick)
        issueTimeView.visibility = if (state is NextIssueViewState.TimerState) View.VISIBLE else View.GONE
        openIssueButton.visibility = if (state == NextIssueViewState.OpenNewIssueState) View.VISIBLE else View.GONE
        when (state) {
            is NextIssueViewState.TimerState -> {
                titleView.setText(R.string.next_issue_timer_title)
                progressView.progress = state.progress * 100f
                nextIssueUptime = SystemClock.uptimeMillis() + state.timeRemaining
                countDown()
            }
            NextIssueViewState.ComingSoonState -> {
                titleView.setText(R.string.next_issue_coming_soon)
                progressView.progress = 100f
            }
            NextIssueViewState.OpenNewIssueState -> {
                titleView.setText(R.string.snackbar_new_issue_label)
                progressView.progress = 100f
            }
            NextIssueViewState.IdleState -> {
                titleView.setText(R.string.next_issue_latest)
                progressView.progress = 0f
            }
        }
    }

    /**
     * Opens the new issue through the open button, so its click listeners see the tap; does
     * nothing before the new issue is out.
     */
    fun performAction() {
        if (state == NextIssueViewState.OpenNewIssueState) {
            openIssueButton.performClick()
        }
    }

    private fun countDown() {
        handler.removeCallbacks(tick)
        val remaining = nextIssueUptime - SystemClock.uptimeMillis()
        if (remaining <= 0) {
            render(NextIssueViewState.OpenNewIssueState)
            return
        }
        issueTimeView.text = TimeUtils.formatDuration(remaining)
        // The next tick lands on the next whole second of the remaining time.
        handler.postDelayed(tick, (remaining - 1) % 1000 + 1)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (state is NextIssueViewState.TimerState) countDown()
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacks(tick)
        super.onDetachedFromWindow()
    }
}
