/*
 * Turns a layout resource id plus an inflated root view into the generated binding object for that
 * layout, and answers the reverse lookups the data-binding runtime asks a mapper for. One static
 * SparseIntArray, filled once in the static block, holds the id-to-index table that both
 * getDataBinder overloads and getLayoutId read; nothing in this class writes it afterwards. The
 * single-view getDataBinder checks the root view's tag against the exact "layout/<name>_0" string
 * of the chosen case before it constructs the binding. getLayoutId goes the other way, from such a
 * tag back to a resource id by reflection on R.layout. convertBrIdToString names three BR ids, and
 * collectDependencies supplies one more mapper from the base adapters library.
 */
package com.daltavel.inkstone;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.daltavel.inkstone.databinding.SideMenuBinding;
import com.daltavel.inkstone.databinding.HomeBinding;
import com.daltavel.inkstone.databinding.ArticleTitleBindingImpl;
import com.daltavel.inkstone.databinding.HomeImageBindingImpl;
import com.daltavel.inkstone.databinding.ArticleSummaryBindingImpl;
import com.daltavel.inkstone.databinding.HomeItemBindingImpl;
import com.daltavel.inkstone.databinding.ArticleOptionsBindingImpl;
import com.daltavel.inkstone.databinding.ArticleActionsBinding;
import com.daltavel.inkstone.databinding.FrameContentBinding;
import com.daltavel.inkstone.databinding.ArticleTitleBinding;
import com.daltavel.inkstone.databinding.VideoPlayerLayoutBinding;
import com.daltavel.inkstone.databinding.ArticleSummaryCardBinding;
import com.daltavel.inkstone.databinding.ArticleDetailBinding;
import com.daltavel.inkstone.databinding.StoryTitleBinding;
import com.daltavel.inkstone.databinding.ImageButtonBinding;
import com.daltavel.inkstone.databinding.ArticleSummaryBinding2;
import com.daltavel.inkstone.databinding.ArticleHeaderBinding;
import com.daltavel.inkstone.databinding.WebViewBinding;
import com.daltavel.inkstone.databinding.DataLoadStateBinding;
import com.daltavel.inkstone.databinding.NewsletterBinding;
import com.daltavel.inkstone.databinding.ItemNodeHeaderCellBinding;
import com.daltavel.inkstone.databinding.ItemNodeHeaderDebateQuestionChildCellBinding;
import com.daltavel.inkstone.databinding.ItemNodeHeaderDebateQuestionMultipleCellBinding;
import com.daltavel.inkstone.databinding.FragmentReadCountWidgetBinding;
import com.daltavel.inkstone.databinding.ArticleHeaderBindingImpl;
import com.daltavel.inkstone.databinding.ArticleCardBindingImpl;
import com.daltavel.inkstone.databinding.ArticleTitleBindingImpl2;
import com.daltavel.inkstone.databinding.ArticleCarouselBinding;
import com.daltavel.inkstone.databinding.ArticleItemBinding;
import com.daltavel.inkstone.databinding.SectionBinding;
import com.daltavel.inkstone.databinding.StoryBinding;
import com.daltavel.inkstone.databinding.ArticleItemBinding2;
import com.daltavel.inkstone.databinding.ArticleHeaderBinding3;
import com.daltavel.inkstone.databinding.BracketPairBinding;
import com.daltavel.inkstone.databinding.ArticleActionsBinding2;
import com.daltavel.inkstone.databinding.ArticleTitleBinding3;
import com.daltavel.inkstone.databinding.OpinionBinding;
import com.daltavel.inkstone.databinding.ArticleSummaryBinding3;
import com.daltavel.inkstone.databinding.ReadCountItemBinding;
import com.daltavel.inkstone.databinding.ArticleTextBinding2;
import com.daltavel.inkstone.databinding.SideMenuArchiveBinding;
import com.daltavel.inkstone.databinding.ArticleListBinding;
import com.daltavel.inkstone.databinding.SideMenuItemBinding;
import com.daltavel.inkstone.databinding.ArticleLoadingBinding;
import com.daltavel.inkstone.databinding.SideMenuTitleBinding;
import com.daltavel.inkstone.databinding.ArticleMapBinding;
import com.daltavel.inkstone.databinding.SideMenuButtonsBinding;
import com.daltavel.inkstone.databinding.HomeItemBinding2;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps each data-binding layout resource of this module to its generated binding class. Lookup
 * runs in two steps: the resource id is turned into a dense index (1 to 49) through layoutIds, and
 * then the index selects a case in getDataBinder. Adding a layout means adding both a put entry
 * and a matching case with the same index.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    
    /**
     * The initial capacity of 49 equals the number of entries put below, so the table is sized for
     * them from the start. Keys are R.layout resource ids and values are the case labels used in
     * getDataBinder. Putting the same resource id twice keeps only the later index.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(49);
    
    static {
        // Indices 1 to 48 follow the layout names in alphabetical order, from
        // fragment_read_count_widget to view_data_load_state, and item_text_node_v3 is appended as
        // 49 instead of being placed between item_text_node_cell and item_text_summary_cell, so
        // the numbering is not strictly alphabetical. Every index must be greater than 0, because
        // SparseIntArray.get returns 0 for a missing key and getDataBinder treats 0 as "not
        // registered". A new entry can take the next free number, 50, as long as the switch gets a
        // case with that same number.
        layoutIds.put(com.daltavel.inkstone.R.layout.fragment_read_count_widget, 1);
        layoutIds.put(com.daltavel.inkstone.R.layout.item_article_widget_image_list_cell, 2);
        layoutIds.put(com.daltavel.inkstone.R.layout.item_article_widget_node_cell, 3);
        layoutIds.put(com.daltavel.inkstone.R.layout.item_article_widget_preview_cell, 4);
        layoutIds.put(com.daltavel.inkstone.R.layout.item_authors_cell, 5);
        layoutIds.put(com.daltavel.inkstone.R.layout.item_authors_cell_group, 6);
        layoutIds.put(com.daltavel.inkstone.R.layout.item_block_quote_node_cell, 7);
        layoutIds.put(com.daltavel.inkstone.R.layout.item_block_quote_style1_node_cell, 8);
        layoutIds.put(com.daltavel.inkstone.R.layout.item_block_quote_style2_node_cell, 9);
        layoutIds.put(com.daltavel.inkstone.R.layout.item_box_section_cell, 10);
        layoutIds.put(com.daltavel.inkstone.R.layout.item_date_load_state_cell, 11);
        layoutIds.put(com.daltavel.inkstone.R.layout.item_google_map_cell, 12);
        layoutIds.put(com.daltavel.inkstone.R.layout.item_home_list_cell, 13);
        layoutIds.put(com.daltavel.inkstone.R.layout.item_home_list_footer_cell, 14);
        layoutIds.put(com.daltavel.inkstone.R.layout.item_home_list_image_cell, 15);
        layoutIds.put(com.daltavel.inkstone.R.layout.item_home_list_text_cell, 16);
        layoutIds.put(com.daltavel.inkstone.R.layout.item_image_node_cell, 17);
        layoutIds.put(com.daltavel.inkstone.R.layout.item_image_node_type_1_cell, 18);
        layoutIds.put(com.daltavel.inkstone.R.layout.item_image_node_type_2_cell, 19);
        layoutIds.put(com.daltavel.inkstone.R.layout.item_image_node_type_3_cell, 20);
        layoutIds.put(com.daltavel.inkstone.R.layout.item_image_node_type_4_cell, 21);
        layoutIds.put(com.daltavel.inkstone.R.layout.item_instagram_view_cell, 22);
        layoutIds.put(com.daltavel.inkstone.R.layout.item_newsletter_node_cell, 23);
        layoutIds.put(com.daltavel.inkstone.R.layout.item_node_header_cell, 24);
        layoutIds.put(com.daltavel.inkstone.R.layout.item_node_header_debate_question_child_cell, 25);
        layoutIds.put(com.daltavel.inkstone.R.layout.item_node_header_debate_question_multiple_cell, 26);
        layoutIds.put(com.daltavel.inkstone.R.layout.item_node_header_debate_question_single_cell, 27);
        layoutIds.put(com.daltavel.inkstone.R.layout.item_node_header_gallery_cell, 28);
        layoutIds.put(com.daltavel.inkstone.R.layout.item_node_header_opinion_cell, 29);
        layoutIds.put(com.daltavel.inkstone.R.layout.item_node_meta_cell, 30);
        layoutIds.put(com.daltavel.inkstone.R.layout.item_node_meta_child_cell, 31);
        layoutIds.put(com.daltavel.inkstone.R.layout.item_node_meta_opinion_cell, 32);
        layoutIds.put(com.daltavel.inkstone.R.layout.item_question_answer_cell, 33);
        layoutIds.put(com.daltavel.inkstone.R.layout.item_read_count_widget_cell, 34);
        layoutIds.put(com.daltavel.inkstone.R.layout.item_side_menu_archive_cell, 35);
        layoutIds.put(com.daltavel.inkstone.R.layout.item_side_menu_archive_date_item_cell, 36);
        layoutIds.put(com.daltavel.inkstone.R.layout.item_side_menu_cell, 37);
        layoutIds.put(com.daltavel.inkstone.R.layout.item_side_menu_notification_cell, 38);
        layoutIds.put(com.daltavel.inkstone.R.layout.item_side_menu_section_cell, 39);
        layoutIds.put(com.daltavel.inkstone.R.layout.item_text_node_cell, 40);
        layoutIds.put(com.daltavel.inkstone.R.layout.item_text_summary_cell, 41);
        layoutIds.put(com.daltavel.inkstone.R.layout.item_translation_widget_node_cell, 42);
        layoutIds.put(com.daltavel.inkstone.R.layout.item_twitter_view_cell, 43);
        layoutIds.put(com.daltavel.inkstone.R.layout.item_video_node_cell, 44);
        layoutIds.put(com.daltavel.inkstone.R.layout.item_web_view_cell, 45);
        layoutIds.put(com.daltavel.inkstone.R.layout.item_youtube_node_cell, 46);
        layoutIds.put(com.daltavel.inkstone.R.layout.summary_separator, 47);
        layoutIds.put(com.daltavel.inkstone.R.layout.view_data_load_state, 48);
        // The box-section child text (BoxSectionCell) has the text-node cell's views and binding.
        layoutIds.put(com.daltavel.inkstone.R.layout.item_text_node_v3, 49);
    }

    /**
     * For a registered layout whose root view carries the matching tag, this returns a new binding
     * built on that view. It throws RuntimeException when the tag is null and
     * IllegalArgumentException when the tag belongs to another layout or is not a String. For an
     * id missing from layoutIds it returns null without reading the tag at all, so a view with no
     * tag that belongs to an unregistered layout does not throw.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // This resolves the resource id to its case number. For example,
        // R.layout.item_box_section_cell gives 10. An id that was never put gives SparseIntArray's
        // default of 0, which fails the test below and leads straight to the final return null.
        final int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read once, before the switch, so all 49 cases share one null check. A
            // missing tag fails here with a RuntimeException, ahead of the per-layout
            // IllegalArgumentException that a wrong tag would raise.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // There is no default branch. Every value stored in layoutIds (1 to 49) has a case, so
            // control reaches the final return null only for an index with no case.
            switch(localizedLayoutId) {
                // Each case compares the whole tag with its layout's literal "layout/<name>_0",
                // calling equals on the literal. A tag of any type can therefore be passed in, but
                // only an equal String matches. A match constructs a new binding on every call,
                // and nothing here caches it.
                case  1: {
                    if("layout/fragment_read_count_widget_0".equals(tag)) {
                        return new FragmentReadCountWidgetBinding(bindingComponent, view);
                    }
                    // A mismatched tag throws instead of returning null, so a view inflated from
                    // one layout can never come back bound by another case's class, or be passed
                    // on to a dependency mapper. The message shows the tag's toString.
                    throw new IllegalArgumentException("The tag for fragment_read_count_widget is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/item_article_widget_image_list_cell_0".equals(tag)) {
                        return new ArticleCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_article_widget_image_list_cell is invalid. Received: " + tag);
                }
                case  3: {
                    if("layout/item_article_widget_node_cell_0".equals(tag)) {
                        return new ArticleCarouselBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_article_widget_node_cell is invalid. Received: " + tag);
                }
                case  4: {
                    if("layout/item_article_widget_preview_cell_0".equals(tag)) {
                        return new SectionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_article_widget_preview_cell is invalid. Received: " + tag);
                }
                case  5: {
                    if("layout/item_authors_cell_0".equals(tag)) {
                        return new ArticleItemBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_authors_cell is invalid. Received: " + tag);
                }
                case  6: {
                    if("layout/item_authors_cell_group_0".equals(tag)) {
                        return new BracketPairBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_authors_cell_group is invalid. Received: " + tag);
                }
                case  7: {
                    if("layout/item_block_quote_node_cell_0".equals(tag)) {
                        return new ArticleTitleBinding3(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_block_quote_node_cell is invalid. Received: " + tag);
                }
                case  8: {
                    if("layout/item_block_quote_style1_node_cell_0".equals(tag)) {
                        return new ArticleSummaryBinding3(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_block_quote_style1_node_cell is invalid. Received: " + tag);
                }
                case  9: {
                    if("layout/item_block_quote_style2_node_cell_0".equals(tag)) {
                        return new ArticleTextBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_block_quote_style2_node_cell is invalid. Received: " + tag);
                }
                // Worked case: getDataBinder(component, view, R.layout.item_box_section_cell)
                // reaches index 10 here. A view tagged "layout/item_box_section_cell_0" then
                // yields a new ArticleListBinding, and the same view with tag
                // "layout/item_text_node_cell_0" throws IllegalArgumentException.
                case  10: {
                    if("layout/item_box_section_cell_0".equals(tag)) {
                        return new ArticleListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_box_section_cell is invalid. Received: " + tag);
                }
                case  11: {
                    if("layout/item_date_load_state_cell_0".equals(tag)) {
                        return new ArticleLoadingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_date_load_state_cell is invalid. Received: " + tag);
                }
                case  12: {
                    if("layout/item_google_map_cell_0".equals(tag)) {
                        return new ArticleMapBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_google_map_cell is invalid. Received: " + tag);
                }
                case  13: {
                    if("layout/item_home_list_cell_0".equals(tag)) {
                        return new HomeItemBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_list_cell is invalid. Received: " + tag);
                }
                case  14: {
                    if("layout/item_home_list_footer_cell_0".equals(tag)) {
                        return new HomeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_list_footer_cell is invalid. Received: " + tag);
                }
                case  15: {
                    if("layout/item_home_list_image_cell_0".equals(tag)) {
                        return new HomeImageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_list_image_cell is invalid. Received: " + tag);
                }
                case  16: {
                    if("layout/item_home_list_text_cell_0".equals(tag)) {
                        return new HomeItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_list_text_cell is invalid. Received: " + tag);
                }
                case  17: {
                    if("layout/item_image_node_cell_0".equals(tag)) {
                        return new ArticleActionsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_image_node_cell is invalid. Received: " + tag);
                }
                case  18: {
                    if("layout/item_image_node_type_1_cell_0".equals(tag)) {
                        return new ArticleTitleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_image_node_type_1_cell is invalid. Received: " + tag);
                }
                case  19: {
                    if("layout/item_image_node_type_2_cell_0".equals(tag)) {
                        return new ArticleSummaryCardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_image_node_type_2_cell is invalid. Received: " + tag);
                }
                case  20: {
                    if("layout/item_image_node_type_3_cell_0".equals(tag)) {
                        return new StoryTitleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_image_node_type_3_cell is invalid. Received: " + tag);
                }
                case  21: {
                    if("layout/item_image_node_type_4_cell_0".equals(tag)) {
                        return new ArticleSummaryBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_image_node_type_4_cell is invalid. Received: " + tag);
                }
                case  22: {
                    // The binding class built in each case need not share its layout's name; here
                    // item_instagram_view_cell is bound by WebViewBinding. Only this case fixes
                    // the pairing, so renaming a layout means changing its put entry, its tag
                    // literal and its message together, and a binding class must be looked up here
                    // rather than inferred from the layout name.
                    if("layout/item_instagram_view_cell_0".equals(tag)) {
                        return new WebViewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_instagram_view_cell is invalid. Received: " + tag);
                }
                case  23: {
                    if("layout/item_newsletter_node_cell_0".equals(tag)) {
                        return new NewsletterBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_newsletter_node_cell is invalid. Received: " + tag);
                }
                case  24: {
                    if("layout/item_node_header_cell_0".equals(tag)) {
                        return new ItemNodeHeaderCellBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_node_header_cell is invalid. Received: " + tag);
                }
                case  25: {
                    if("layout/item_node_header_debate_question_child_cell_0".equals(tag)) {
                        return new ItemNodeHeaderDebateQuestionChildCellBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_node_header_debate_question_child_cell is invalid. Received: " + tag);
                }
                case  26: {
                    if("layout/item_node_header_debate_question_multiple_cell_0".equals(tag)) {
                        return new ItemNodeHeaderDebateQuestionMultipleCellBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_node_header_debate_question_multiple_cell is invalid. Received: " + tag);
                }
                case  27: {
                    if("layout/item_node_header_debate_question_single_cell_0".equals(tag)) {
                        return new ArticleHeaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_node_header_debate_question_single_cell is invalid. Received: " + tag);
                }
                case  28: {
                    if("layout/item_node_header_gallery_cell_0".equals(tag)) {
                        return new ArticleTitleBindingImpl2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_node_header_gallery_cell is invalid. Received: " + tag);
                }
                case  29: {
                    if("layout/item_node_header_opinion_cell_0".equals(tag)) {
                        return new ArticleItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_node_header_opinion_cell is invalid. Received: " + tag);
                }
                case  30: {
                    if("layout/item_node_meta_cell_0".equals(tag)) {
                        return new StoryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_node_meta_cell is invalid. Received: " + tag);
                }
                case  31: {
                    if("layout/item_node_meta_child_cell_0".equals(tag)) {
                        return new ArticleHeaderBinding3(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_node_meta_child_cell is invalid. Received: " + tag);
                }
                case  32: {
                    if("layout/item_node_meta_opinion_cell_0".equals(tag)) {
                        return new ArticleActionsBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_node_meta_opinion_cell is invalid. Received: " + tag);
                }
                case  33: {
                    if("layout/item_question_answer_cell_0".equals(tag)) {
                        return new OpinionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_question_answer_cell is invalid. Received: " + tag);
                }
                case  34: {
                    if("layout/item_read_count_widget_cell_0".equals(tag)) {
                        return new ReadCountItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_read_count_widget_cell is invalid. Received: " + tag);
                }
                case  35: {
                    if("layout/item_side_menu_archive_cell_0".equals(tag)) {
                        return new SideMenuArchiveBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_side_menu_archive_cell is invalid. Received: " + tag);
                }
                case  36: {
                    if("layout/item_side_menu_archive_date_item_cell_0".equals(tag)) {
                        return new SideMenuItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_side_menu_archive_date_item_cell is invalid. Received: " + tag);
                }
                case  37: {
                    if("layout/item_side_menu_cell_0".equals(tag)) {
                        return new SideMenuTitleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_side_menu_cell is invalid. Received: " + tag);
                }
                case  38: {
                    if("layout/item_side_menu_notification_cell_0".equals(tag)) {
                        return new SideMenuButtonsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_side_menu_notification_cell is invalid. Received: " + tag);
                }
                case  39: {
                    if("layout/item_side_menu_section_cell_0".equals(tag)) {
                        return new SideMenuBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_side_menu_section_cell is invalid. Received: " + tag);
                }
                case  40: {
                    // Cases 40 and 49 both construct ArticleTitleBindingImpl, but each accepts
                    // only its own tag. A view inflated from item_text_node_v3 therefore cannot
                    // pass as item_text_node_cell, or the reverse, even though one class binds
                    // both layouts.
                    if("layout/item_text_node_cell_0".equals(tag)) {
                        return new ArticleTitleBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_text_node_cell is invalid. Received: " + tag);
                }
                case  41: {
                    if("layout/item_text_summary_cell_0".equals(tag)) {
                        return new ArticleSummaryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_text_summary_cell is invalid. Received: " + tag);
                }
                case  42: {
                    if("layout/item_translation_widget_node_cell_0".equals(tag)) {
                        return new ArticleOptionsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_translation_widget_node_cell is invalid. Received: " + tag);
                }
                case  43: {
                    if("layout/item_twitter_view_cell_0".equals(tag)) {
                        return new FrameContentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_twitter_view_cell is invalid. Received: " + tag);
                }
                case  44: {
                    if("layout/item_video_node_cell_0".equals(tag)) {
                        return new VideoPlayerLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_video_node_cell is invalid. Received: " + tag);
                }
                case  45: {
                    if("layout/item_web_view_cell_0".equals(tag)) {
                        return new ArticleDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_web_view_cell is invalid. Received: " + tag);
                }
                case  46: {
                    if("layout/item_youtube_node_cell_0".equals(tag)) {
                        return new ImageButtonBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_youtube_node_cell is invalid. Received: " + tag);
                }
                case  47: {
                    if("layout/summary_separator_0".equals(tag)) {
                        return new ArticleHeaderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for summary_separator is invalid. Received: " + tag);
                }
                case  48: {
                    if("layout/view_data_load_state_0".equals(tag)) {
                        return new DataLoadStateBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_data_load_state is invalid. Received: " + tag);
                }
                case  49: {
                    // The tag literal here must stay "layout/item_text_node_v3_0", matching the
                    // put for index 49, even though the class built is the one used for index 40.
                    if("layout/item_text_node_v3_0".equals(tag)) {
                        return new ArticleTitleBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_text_node_v3 is invalid. Received: " + tag);
                }
            }
        }
        // Returned when layoutId is not one of the 49 registered layouts. A caller can then try
        // the mappers listed in collectDependencies.
        return null;
    }

    /**
     * This handles the form of binding whose layout is spread over several root views. A null or
     * empty array returns null before any lookup, so views[0] is only read when it exists.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // This is the same index lookup as the single-view form: a result of 0 skips the tag
        // check. Only views[0]'s tag is examined, and for a registered layout a null tag there
        // throws the same RuntimeException as the single-view overload.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
    
    /**
     * The layout id of a root tag "layout/<name>_0", for a view bound without its layout id; 0 for
     * a tag of no layout of this mapper.
     */
    @Override
    public int getLayoutId(String tag) {
        // Rejects a null tag, or one lacking the "layout/" prefix or the "_0" suffix, with 0
        // before any reflection runs. For example, "layout-land/item_web_view_cell_0" fails the
        // prefix test and "layout/item_web_view_cell_1" fails the suffix test.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        // Trims the seven characters of "layout/" and the two of "_0", so
        // "layout/item_web_view_cell_0" gives "item_web_view_cell". Only the last "_0" is removed,
        // so "layout/x_0_0" gives "x_0".
        String name = tag.substring("layout/".length(), tag.length() - "_0".length());
        try {
            // getField finds the public static field of that name on the R.layout class, and
            // getInt(null) reads it without an instance because the field is static. This turns
            // the name back into the same id the static block used as a key.
            int layoutId = com.daltavel.inkstone.R.layout.class.getField(name).getInt(null);
            // A field that exists in R.layout but was never put into layoutIds reads back 0 from
            // the table, so this returns 0 exactly as it does for an unknown name. Only the 49
            // registered ids are ever returned.
            return layoutIds.get(layoutId) > 0 ? layoutId : 0;
        } catch (ReflectiveOperationException e) {
            // ReflectiveOperationException covers both NoSuchFieldException, raised when R.layout
            // has no field of that name, and IllegalAccessException, so any such lookup failure
            // ends as 0 rather than an exception.
            return 0;
        }
    }

    /**
     * The name of a BR id; null for the ids that BR does not name (the bindings use them as
     * numbers).
     */
    @Override
    public String convertBrIdToString(int id) {
        // Switch labels must be compile-time constants, so each BR id named here has to be a
        // static final int. Two of them sharing a value would stop this class from compiling. For
        // example, convertBrIdToString(BR.cell) returns "cell".
        switch (id) {
            case BR._all: return "_all";
            case BR.cell: return "cell";
            case BR.sizeLabel: return "sizeLabel";
            default: return null;
        }
    }

    /**
     * Builds a new list and a new dependency mapper on every call. The initial capacity of 1
     * matches the single entry added.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The fully qualified name is required because the dependency's class has the same simple
        // name as this class, and an import of it would clash with the declaration here.
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
