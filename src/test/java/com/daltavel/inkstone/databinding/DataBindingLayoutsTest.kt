/*
 * Inflates the app's data-binding layouts under Robolectric and checks two things. First, each
 * layout resource yields exactly the generated binding class the map pairs it with. Second, the
 * home list cell, once bound to an article view model, puts the headline, section and cover image
 * into its views. Both tests share one themed inflater, and every inflation passes no parent and
 * does not attach, so each binding stands alone.
 */
package com.daltavel.inkstone.databinding

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.TextView
import com.daltavel.inkstone.R
import com.daltavel.inkstone.component.home.ArticleItemViewModel
import com.daltavel.inkstone.model.Article
import com.daltavel.inkstone.model.ImageSet
import com.daltavel.inkstone.model.ReadState
import com.daltavel.inkstone.model.Section
import com.facebook.drawee.backends.pipeline.PipelineDraweeController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBindingLayoutsTest {

    /**
     * Wrapping the application in AppTheme makes theme attributes referenced by the layouts
     * resolve against AppTheme rather than the application's default theme.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    /**
     * The binding type T is inferred at the call site while DataBindingUtil chooses the generated
     * class for the layout id, so a wrong T surfaces as a ClassCastException where the caller uses
     * the result, not inside this helper.
     */
    private fun <T : ViewDataBinding> inflate(layout: Int): T = DataBindingUtil.inflate(inflater, layout, null, false)

    @Test
    fun eachLayoutInflatesToItsBinding() {
        // Keys are layout ids and values the exact class expected. Two layouts may share a class,
        // as item_text_node_cell and item_text_node_v3 both map to ArticleTitleBindingImpl. A
        // duplicated layout key, by contrast, would silently keep only its last pair.
        val bindings = mapOf(
            R.layout.fragment_read_count_widget to FragmentReadCountWidgetBinding::class.java,
            R.layout.item_article_widget_image_list_cell to ArticleCardBindingImpl::class.java,
            R.layout.item_article_widget_node_cell to ArticleCarouselBinding::class.java,
            R.layout.item_article_widget_preview_cell to SectionBinding::class.java,
            R.layout.item_authors_cell to ArticleItemBinding2::class.java,
            R.layout.item_authors_cell_group to BracketPairBinding::class.java,
            R.layout.item_block_quote_node_cell to ArticleTitleBinding3::class.java,
            R.layout.item_block_quote_style1_node_cell to ArticleSummaryBinding3::class.java,
            R.layout.item_block_quote_style2_node_cell to ArticleTextBinding2::class.java,
            R.layout.item_box_section_cell to ArticleListBinding::class.java,
            R.layout.item_date_load_state_cell to ArticleLoadingBinding::class.java,
            R.layout.item_google_map_cell to ArticleMapBinding::class.java,
            R.layout.item_home_list_cell to HomeItemBinding2::class.java,
            R.layout.item_home_list_footer_cell to HomeBinding::class.java,
            R.layout.item_home_list_image_cell to HomeImageBindingImpl::class.java,
            R.layout.item_home_list_text_cell to HomeItemBindingImpl::class.java,
            R.layout.item_image_node_cell to ArticleActionsBinding::class.java,
            R.layout.item_image_node_type_1_cell to ArticleTitleBinding::class.java,
            R.layout.item_image_node_type_2_cell to ArticleSummaryCardBinding::class.java,
            R.layout.item_image_node_type_3_cell to StoryTitleBinding::class.java,
            R.layout.item_image_node_type_4_cell to ArticleSummaryBinding2::class.java,
            R.layout.item_instagram_view_cell to WebViewBinding::class.java,
            R.layout.item_newsletter_node_cell to NewsletterBinding::class.java,
            R.layout.item_node_header_cell to ItemNodeHeaderCellBinding::class.java,
            R.layout.item_node_header_debate_question_child_cell to ItemNodeHeaderDebateQuestionChildCellBinding::class.java,
            R.layout.item_node_header_debate_question_multiple_cell to ItemNodeHeaderDebateQuestionMultipleCellBinding::class.java,
            R.layout.item_node_header_debate_question_single_cell to ArticleHeaderBindingImpl::class.java,
            R.layout.item_node_header_gallery_cell to ArticleTitleBindingImpl2::class.java,
            R.layout.item_node_header_opinion_cell to ArticleItemBinding::class.java,
            R.layout.item_node_meta_cell to StoryBinding::class.java,
            R.layout.item_node_meta_child_cell to ArticleHeaderBinding3::class.java,
            R.layout.item_node_meta_opinion_cell to ArticleActionsBinding2::class.java,
            R.layout.item_question_answer_cell to OpinionBinding::class.java,
            R.layout.item_read_count_widget_cell to ReadCountItemBinding::class.java,
            R.layout.item_side_menu_archive_cell to SideMenuArchiveBinding::class.java,
            R.layout.item_side_menu_archive_date_item_cell to SideMenuItemBinding::class.java,
            R.layout.item_side_menu_cell to SideMenuTitleBinding::class.java,
            R.layout.item_side_menu_notification_cell to SideMenuButtonsBinding::class.java,
            R.layout.item_side_menu_section_cell to SideMenuBinding::class.java,
            R.layout.item_text_node_cell to ArticleTitleBindingImpl::class.java,
            R.layout.item_text_node_v3 to ArticleTitleBindingImpl::class.java,
            R.layout.item_text_summary_cell to ArticleSummaryBindingImpl::class.java,
            R.layout.item_translation_widget_node_cell to ArticleOptionsBindingImpl::class.java,
            R.layout.item_twitter_view_cell to FrameContentBinding::class.java,
            R.layout.item_video_node_cell to VideoPlayerLayoutBinding::class.java,
            R.layout.item_web_view_cell to ArticleDetailBinding::class.java,
            R.layout.item_youtube_node_cell to ImageButtonBinding::class.java,
            R.layout.summary_separator to ArticleHeaderBinding::class.java,
            R.layout.view_data_load_state to DataLoadStateBinding::class.java
        )
        // The runtime class is compared with assertEquals rather than an instance check, so a
        // subclass or a sibling Impl class fails, and the first mismatch ends the loop.
        bindings.forEach { (layout, bindingClass) ->
            assertEquals(bindingClass, inflate<ViewDataBinding>(layout).javaClass)
        }
    }

    /** No home-list binding binds a date: the list cell shows the image, title and section. */
    @Test
    fun homeListCellShowsItsArticle() {
        // Only headline, sections and mainImage are set; sections is a list of lists, and its
        // single name City is expected on screen upper-cased as CITY.
        val article = Article(
            headline = "Harbour reopens",
            sections = listOf(listOf(Section(name = "City"))),
            mainImage = ImageSet(image = "asset:///splashImages/splash_1.png")
        )
        val binding = inflate<HomeItemBinding2>(R.layout.item_home_list_cell)

        // The view model goes in through the generic setVariable with variable id 30 instead of a
        // typed setter; setVariable returns false when the binding has no such variable, so a
        // changed id binds nothing and the asserts below fail.
        binding.setVariable(30, ArticleItemViewModel(article, 0, 0, ReadState.Unread))
        // Bindings are applied lazily, and this forces them to run now so the views are filled
        // before the asserts on the same thread.
        binding.executePendingBindings()

        assertEquals("Harbour reopens", binding.titleText.text.toString())
        // The section label is found by id home_list_v2 from the root view, not through a binding
        // field.
        assertEquals("CITY", binding.root.findViewById<TextView>(R.id.home_list_v2).text.toString())
        // The URI is read back from the Fresco controller the binding attached to the cover view;
        // the cast fails if another controller type was set.
        assertEquals("asset:///splashImages/splash_1.png",
            (binding.coverImage.controller as PipelineDraweeController).uri.toString())
    }
}
