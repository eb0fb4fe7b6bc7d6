package com.daltavel.inkstone.view.activity

import android.view.View
import android.widget.Switch
import com.daltavel.inkstone.R
import com.daltavel.inkstone.common.application.InkstoneApplication
import com.daltavel.inkstone.component.home.ArticleItemIO
import com.daltavel.inkstone.stub.ContentStandIn
import com.daltavel.inkstone.stub.idleUntil
import com.daltavel.inkstone.stub.launcherStart
import com.daltavel.inkstone.view.fragment.IndexFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The developer job: the side menu's debug icon opens the debug screen, whose switch turns dummy-data mode on
 * and off; back on Home, its pages are built from the dummy graph (DummyComponentModule) or the app's again.
 */
@RunWith(RobolectricTestRunner::class)
class DebugModeTest {

    @get:Rule val content = ContentStandIn()

    /** Taps the side menu's debug icon, flips the switch and goes back; returns the Home that is started again. */
    private fun HomeActivity.flipDummyMode(): HomeActivity {
        supportFragmentManager.findFragmentById(R.id.side_menu_fragment)!!.view!!
                .findViewById<View>(R.id.fragment_side_menu_debug).performClick()
        val opened = shadowOf(this).nextStartedActivity
        val debug = Robolectric.buildActivity(DebugActivity::class.java, opened).setup().get()
        debug.findViewById<Switch>(R.id.activity_debug_dummy_mode).performClick()
        debug.onBackPressed()
        shadowOf(this).receiveResult(opened, shadowOf(debug).resultCode, shadowOf(debug).resultIntent)
        assertTrue(isFinishing)
        return Robolectric.buildActivity(HomeActivity::class.java, shadowOf(this).nextStartedActivity).setup().get()
    }

    private fun HomeActivity.firstTitle(): String? {
        val root = nodeRootFragment
        idleUntil { (root.pagerAdapter?.count ?: 0) > 0 }
        val index = root.pagerAdapter?.getItem(0) as? IndexFragment
        idleUntil { index?.presenter?.cellItems?.filterIsInstance<ArticleItemIO>()?.isNotEmpty() == true }
        return index?.presenter?.cellItems?.filterIsInstance<ArticleItemIO>()?.firstOrNull()?.title
    }

    @Test
    fun theDebugSwitchBuildsHomeFromTheDummyGraphAndBack() {
        val appGraph = InkstoneApplication.getApplicationComponent()
        val home = Robolectric.buildActivity(HomeActivity::class.java, launcherStart()).setup().get()

        val dummy = home.flipDummyMode()
        assertNotSame(appGraph, dummy.nodeRootFragment.component)
        assertEquals("The bridge is back", dummy.firstTitle())

        val again = dummy.flipDummyMode()
        assertSame(appGraph, again.nodeRootFragment.component)
        assertEquals("The bridge is back", again.firstTitle())
    }
}
