package com.daltavel.inkstone.view.fragment

import android.databinding.DataBindingUtil
import com.daltavel.inkstone.component.articles.ArticleNodeHeaderViewModel
import com.daltavel.inkstone.component.articles.ArticleNodeView
import com.daltavel.inkstone.component.articles.cell.TextNodeCell
import com.daltavel.inkstone.component.home.ArticleItemViewModel
import com.daltavel.inkstone.config.ActivityExtras
import com.daltavel.inkstone.databinding.ItemNodeHeaderCellBinding
import com.daltavel.inkstone.stub.ContentStandIn
import com.daltavel.inkstone.stub.idleUntil
import com.daltavel.inkstone.stub.launcherStart
import com.daltavel.inkstone.view.activity.HomeActivity
import com.daltavel.inkstone.view.activity.VideoPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Article pages of the home pager, started from the launcher as a user starts the app, against the content stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class NodeContentFragmentTest {

    @get:Rule val content = ContentStandIn()

    private fun launchHome(): NodeRootFragment {
        val home = Robolectric.buildActivity(HomeActivity::class.java, launcherStart()).setup().get()
        val root = home.nodeRootFragment
        assertTrue(idleUntil { (root.pagerAdapter?.count ?: 0) > 1 })
        return root
    }

    private fun NodeRootFragment.page(position: Int): NodeContentFragment {
        assertTrue(idleUntil { viewPager.currentItem == position && pagerAdapter!!.getItem(position).isAdded })
        return pagerAdapter!!.getItem(position) as NodeContentFragment
    }

    private fun NodeContentFragment.title() = (viewModel.cellItems.firstOrNull() as? ArticleNodeView)?.displayTitle
    private fun NodeContentFragment.body() = viewModel.cellItems.filterIsInstance<TextNodeCell>().map { it.attributedText.toString() }

    @Test
    fun tappingAnIndexCellOpensTheArticlePageWithItsTitleAndBody() {
        val home = launchHome()
        val index = home.pagerAdapter!!.getItem(0) as IndexFragment
        assertTrue(idleUntil { index.presenter!!.cellItems.any { it is ArticleItemViewModel } })

        // what the first article cell's click binding calls
        index.presenter!!.cellItems.filterIsInstance<ArticleItemViewModel>()[0].onRefresh()

        val page = home.page(1)
        assertTrue(idleUntil { page.body().isNotEmpty() })
        assertEquals("2001", (page.viewModel as ArticleNodeHeaderViewModel).articleId)
        assertEquals("Harbour bridge reopens", page.title())
        assertEquals("The bridge opened at dawn after two years of repairs.", page.body().first())
    }

    @Test
    fun swipingMovesToTheNextAndBackToThePreviousArticle() {
        val home = launchHome()
        home.viewPager.setCurrentItem(1, true)
        assertTrue(idleUntil { home.page(1).title() == "Harbour bridge reopens" })

        home.viewPager.setCurrentItem(2, true)
        assertTrue(idleUntil { home.page(2).title() == "Lantern festival in two minutes" })
        assertEquals("2002", (home.page(2).viewModel as ArticleNodeHeaderViewModel).articleId)

        home.viewPager.setCurrentItem(1, true)
        assertEquals("Harbour bridge reopens", home.page(1).title())
    }

    @Test
    fun theVideoArticlesHeaderButtonOpensThePlayerWithItsVideo() {
        val home = launchHome()
        home.viewPager.setCurrentItem(2, true)
        val page = home.page(2)
        val started = shadowOf(home.activity)
        // the header cell's play button, tapped once its cell is bound and wired
        assertTrue(idleUntil {
            page.recyclerView.getChildAt(0)?.let { DataBindingUtil.getBinding<ItemNodeHeaderCellBinding>(it) }?.shareButton?.performClick()
            started.peekNextStartedActivity()?.component?.className == VideoPlayerActivity::class.java.name
        })
        assertEquals("https://cf.cdn.vid.ly/v-77/hd_mp4.mp4", started.nextStartedActivity.getStringExtra(ActivityExtras.videoUrlKey))
    }
}
