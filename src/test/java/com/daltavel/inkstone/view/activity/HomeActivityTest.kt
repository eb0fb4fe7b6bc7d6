package com.daltavel.inkstone.view.activity

import android.os.Looper
import android.support.v4.view.GravityCompat
import android.view.View
import android.widget.TextView
import com.daltavel.inkstone.R
import com.daltavel.inkstone.component.articles.ArticleNodeView
import com.daltavel.inkstone.config.ExtraKeys
import com.daltavel.inkstone.stub.ContentStandIn
import com.daltavel.inkstone.stub.idleUntil
import com.daltavel.inkstone.stub.launcherStart
import com.daltavel.inkstone.view.fragment.NodeContentFragment
import com.daltavel.inkstone.view.fragment.NodeRootFragment
import com.eralp.circleprogressview.CircleProgressView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Home's toolbar as the launcher opens it, against the content stand-in: the menu button and the read count.
 */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    @get:Rule val content = ContentStandIn()

    private fun launchHome(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java, launcherStart()).setup().get()
        assertTrue(idleUntil { (home.nodeRootFragment.pagerAdapter?.count ?: 0) > 1 })
        return home
    }

    /** Lets the drawer's slide run: nothing draws here, so the frames' scroll step is called as a draw would. */
    private fun HomeActivity.drawerOpen(): Boolean {
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            drawerLayout.computeScroll()
        }
        return drawerLayout.isDrawerOpen(GravityCompat.START)
    }

    private fun NodeRootFragment.page(position: Int): NodeContentFragment {
        assertTrue(idleUntil { viewPager.currentItem == position && pagerAdapter!!.getItem(position).isAdded })
        return pagerAdapter!!.getItem(position) as NodeContentFragment
    }

    private fun NodeContentFragment.title() = (viewModel.cellItems.firstOrNull() as? ArticleNodeView)?.displayTitle

    @Test
    fun theMenuButtonOpensTheSideMenuAndItsCloseButtonClosesIt() {
        val home = launchHome()
        assertFalse(home.drawerOpen())

        home.findViewById<View>(R.id.view_inkstone_bar_hamburger).performClick()
        assertTrue(home.drawerOpen())

        home.findViewById<View>(R.id.fragment_side_menu_close).performClick()
        assertFalse(home.drawerOpen())
    }

    @Test
    fun theReadCountRisesAsPagesAreReadAndATapOpensTheReadCountPageWithTheIssuesArticles() {
        val home = launchHome()
        val root = home.nodeRootFragment
        val count = { home.findViewById<TextView>(R.id.view_inkstone_bar_read_count).text.toString() }
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.view_inkstone_bar_read_count_group).visibility)
        assertTrue(idleUntil { count() == "0" })

        root.viewPager.setCurrentItem(1, true)
        assertTrue(idleUntil { root.page(1).title() != null })
        root.viewPager.setCurrentItem(2, true)

        assertTrue(idleUntil { count() == "1" })
        assertEquals(20f, home.findViewById<CircleProgressView>(R.id.view_inkstone_bar_circle_progress_view).progress)

        home.findViewById<View>(R.id.view_inkstone_bar_read_count_group).performClick()

        val opened = shadowOf(home).nextStartedActivity
        assertEquals(ReadCountActivity::class.java.name, opened.component!!.className)
        assertArrayEquals(arrayOf("2001", "2002", "2003", "2004", "2005"), opened.getStringArrayExtra(ExtraKeys.nodeIdsKey))
    }
}
