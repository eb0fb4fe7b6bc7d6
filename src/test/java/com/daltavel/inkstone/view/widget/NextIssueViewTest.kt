/*
 * Checks NextIssueView's countdown and its switch to the open-issue state. timerState builds an
 * IssueCountdown from a server time, the next issue's time and the current issue's date, and hands
 * its remaining time and elapsed percentage to the view. The first test then advances the main
 * looper's clock so the view's own ticks update the text; the second checks that a tap on the view
 * reaches the open button only once the new issue is out.
 */
package com.daltavel.inkstone.view.widget

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import com.daltavel.inkstone.R
import com.daltavel.inkstone.model.IssueCountdown
import com.daltavel.inkstone.model.IssueInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class NextIssueViewTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /**
     * All three arguments are epoch milliseconds; the remaining time runs from the server time to
     * the next issue, not from the device clock.
     */
    private fun timerState(serverTime: Long, nextIssueTime: Long, issueTime: Long): NextIssueViewState.TimerState {
        val countdown = IssueCountdown(Date(serverTime), Date(nextIssueTime), IssueInfo(date = Date(issueTime)))
        return NextIssueViewState.TimerState(countdown.timeRemaining, countdown.timePassedInPercent.toFloat())
    }

    @Test
    fun countsDownFromTheServerTimeAndOpensTheNewIssueWhenItIsOut() {
        val view = NextIssueView(context)
        val serverTime = 1_550_000_000_000L

        // The next issue is 3 s after the server time and the current one 7 s before it, a
        // 10-second span with 3 seconds left, shown as 00:00:03.
        view.render(timerState(serverTime, serverTime + 3_000L, serverTime - 7_000L))
        assertEquals("00:00:03", view.issueTimeView.text.toString())
        assertEquals("Next issue in", view.titleView.text.toString())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("00:00:02", view.issueTimeView.text.toString())

        // Two more seconds bring the remaining time to zero, and the view switches to
        // OpenNewIssueState by itself, hiding the timer, showing the button and changing the
        // title.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(NextIssueViewState.OpenNewIssueState, view.state)
        assertEquals(View.GONE, view.issueTimeView.visibility)
        assertEquals(View.VISIBLE, view.openIssueButton.visibility)
        assertEquals("A new issue is out", view.titleView.text.toString())
    }

    @Test
    fun aTapOpensTheIssueOnlyOnceItIsOut() {
        val view = NextIssueView(context)
        var opened = 0
        view.openIssueButton.setOnClickListener { opened++ }

        view.render(NextIssueViewState.ComingSoonState)
        // In ComingSoonState a tap on the view does not reach the open button's listener; in
        // OpenNewIssueState the same tap triggers it once.
        view.performClick()
        assertEquals(0, opened)

        view.render(NextIssueViewState.OpenNewIssueState)
        view.performClick()
        assertEquals(1, opened)
    }
}
