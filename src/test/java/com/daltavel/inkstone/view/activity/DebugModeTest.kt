package com.daltavel.inkstone.view.activity

import android.content.Context
import android.view.View
import com.daltavel.inkstone.R
import com.daltavel.inkstone.common.application.InkstoneApplication
import com.daltavel.inkstone.component.home.ArticleItemIO
import com.daltavel.inkstone.stub.ContentStandIn
import com.daltavel.inkstone.stub.idleUntil
import com.daltavel.inkstone.view.fragment.IndexFragment
import com.daltavel.inkstone.view.fragment.NodeRootFragment
import com.daltavel.inkstone.view.fragment.SideMenuFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The developer job: the side menu's debug icon opens the debug screen, and dummy-data mode builds Home from a
 * graph of its own (DummyComponentModule), which still shows the issue.
 */
@RunWith(RobolectricTestRunner::class)
class DebugModeTest {

    @get:Rule val content = ContentStandIn()

    /** Home with the side menu's list and the issue pager kept from laying out cells, as SideMenuTest starts it. */
    private fun home(): HomeActivity {
        val controller = Robolectric.buildActivity(HomeActivity::class.java).create().start()
        val home = controller.get()
        (home.supportFragmentManager.findFragmentById(R.id.side_menu_fragment) as SideMenuFragment).recyclerView!!.visibility = View.GONE
        home.nodeRootFragment.viewPager.visibility = View.GONE
        return controller.postCreate(null).resume().visible().get()
    }

    @Test
    fun theDebugIconOpensTheDebugScreen() {
        val home = home()

        home.supportFragmentManager.findFragmentById(R.id.side_menu_fragment)!!.view!!
                .findViewById<View>(R.id.fragment_side_menu_debug).performClick()

        assertEquals(DebugActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun dummyDataModeBuildsHomeFromTheDummyGraphAndShowsTheIssue() {
        InkstoneApplication.getApp().getSharedPreferences("user_settings", Context.MODE_PRIVATE).edit().putBoolean("dummy_mode", true).commit()

        val root: NodeRootFragment = home().nodeRootFragment

        assertNotSame(InkstoneApplication.getApplicationComponent(), root.component)
        assertTrue(idleUntil { (root.pagerAdapter?.count ?: 0) > 0 })
        val index = root.pagerAdapter!!.getItem(0) as IndexFragment
        assertTrue(idleUntil { index.presenter!!.cellItems.filterIsInstance<ArticleItemIO>().isNotEmpty() })
        assertEquals("The bridge is back", index.presenter!!.cellItems.filterIsInstance<ArticleItemIO>().first().title)
    }
}
