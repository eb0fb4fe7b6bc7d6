/*
 * Tests the complete-read bonus dialog, which is reached by turning Home's pager to its last page.
 * A shared helper creates Home and hides the pager before the later lifecycle steps. It then waits
 * for pages, jumps to the last one, and polls the child fragment manager until the dialog tagged
 * "BonusReadFragment" has a view. One test reads the dialog's texts and the intent its open action
 * starts. The other test serves a next-release time and checks that the countdown raises no RxJava
 * error.
 */
package com.daltavel.inkstone.view.fragment

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.daltavel.inkstone.R
import com.daltavel.inkstone.config.ExtraKeys
import com.daltavel.inkstone.stub.ContentStandIn
import com.daltavel.inkstone.stub.idleUntil
import com.daltavel.inkstone.stub.launcherStart
import com.daltavel.inkstone.view.activity.HomeActivity
import com.daltavel.inkstone.view.activity.NodesActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.daltavel.inkstone.view.widget.NextIssueViewState
import io.reactivex.plugins.RxJavaPlugins
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The complete-read bonus: paging through the latest issue to its last page shows the bonus dialog with the
 * issue's completion message and bonus article, and the article's image opens it.
 */
@RunWith(RobolectricTestRunner::class)
class BonusReadFragmentTest {

    @get:Rule
    val content = ContentStandIn()

    /** Home from the launcher, its pager turned to the last page: returns Home and the bonus dialog that page shows. */
    private fun bonusOnTheLastPage(): Pair<HomeActivity, BonusReadFragment> {
        // Only create() runs here, so the visibility change below takes effect before start,
        // resume and visible lay the screen out.
        val controller = Robolectric.buildActivity(HomeActivity::class.java, launcherStart()).create()
        val home = controller.get().nodeRootFragment
        home.viewPager.visibility = View.GONE
        controller.start().resume().visible()
        assertTrue(idleUntil { (home.pagerAdapter?.count ?: 0) > 1 })

        // With smoothScroll false the pager jumps straight to the last index, without paging
        // through the others.
        home.viewPager.setCurrentItem(home.viewModel.viewModels.lastIndex, false)

        var bonus: BonusReadFragment? = null
        // findFragmentByTag returns null until the dialog is added, and the cast to a nullable
        // type lets that null through; the wait also needs the dialog's view to exist.
        assertTrue(idleUntil { bonus = home.childFragmentManager.findFragmentByTag("BonusReadFragment") as BonusReadFragment?; bonus?.view != null })
        return controller.get() to bonus!!
    }

    @Test
    fun readingToTheLastPageShowsTheBonusAndItsImageOpensTheBonusArticle() {
        val (activity, bonus) = bonusOnTheLastPage()
        val view = bonus.view!!
        assertEquals("All read", view.findViewById<TextView>(R.id.fragment_complete_read_title).text.toString())
        assertEquals("See you tomorrow", view.findViewById<TextView>(R.id.fragment_complete_read_message).text.toString())
        assertEquals("A bonus for reading it all", view.findViewById<TextView>(R.id.fragment_complete_read_bonus_article_title).text.toString())

        view.findViewById<View>(R.id.fragment_complete_read_bonus_open_action).performClick()

        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(NodesActivity::class.java.name, opened.component!!.className)
        assertArrayEquals(arrayOf("2099"), opened.getStringArrayExtra(ExtraKeys.nodeIdsKey))
    }

    @Test
    fun theBonusCountdownToTheNextIssueTicksOnTheMainThread() {
        // The time is truncated to whole seconds, so Instant.toString gives an ISO-8601 string
        // with no fraction, 150 minutes ahead.
        content.server.nextReleaseAt(Instant.now().truncatedTo(ChronoUnit.SECONDS).plus(Duration.ofMinutes(150)).toString())
        val errors = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { errors += it }
        val (_, bonus) = bonusOnTheLastPage()
        assertTrue(idleUntil { bonus.nextIssueView.state is NextIssueViewState.TimerState })
        // Both clocks move on by more than a second: the real one by this sleep, and Robolectric's
        // main looper clock by the idle below, which also runs the posted ticks.
        Thread.sleep(1_200)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_200))
        // The hook is reset before the assertion, so a failing assertion leaves no error handler
        // behind.
        RxJavaPlugins.reset()
        assertEquals(emptyList<Throwable>(), errors)
    }
}
