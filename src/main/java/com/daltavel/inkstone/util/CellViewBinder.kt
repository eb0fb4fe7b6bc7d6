/*
 * Rebuilds a cell container from an article view model and animates it open. bindCell clears root,
 * inflates the layout registered for the model's view type, and adds it at full size. It then
 * hides most children: everything in the close group except its feedback view, every top-level
 * child outside the close group and the video groups, and the video groups' children except the
 * gradient view. Two springs from one SpringSystem then run toward 1.0 at the same time. One
 * drives SlideInSpringListener; the other drives ExpandSpringListener, which grows the content
 * overlay, scales the item root and also receives onFinished.
 */
package com.daltavel.inkstone.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.facebook.rebound.SpringSystem
import com.daltavel.inkstone.R
import com.daltavel.inkstone.component.articles.ArticleNodeView
import com.daltavel.inkstone.component.cell.BaseCellRenderer
import com.daltavel.inkstone.component.cell.ItemTypes
import com.daltavel.inkstone.config.SpringConfigs
import com.daltavel.inkstone.view.widget.LineAnimatedTextView
import com.daltavel.inkstone.view.widget.TouchDownFeedBackLayout
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.childrenSequence

object CellViewBinder {

    fun bindCell(cellViewModel: ArticleNodeView,
                 root: ViewGroup,
                 beforeBind: (() -> Unit)?,
                 onFinished: (() -> Unit)?): Unit {

        // initialize SpringSystem
        val springSystem = SpringSystem.create()
        // beforeBind runs before the old content is removed, so it still sees the previous views.
        beforeBind?.invoke()
        root.removeAllViews()
        // Create view
        val type = cellViewModel.viewType()
        val renderer = ItemTypes.itemFactories[type]
        // Throws if no factory is registered for this view type, or if the factory is not a
        // BaseCellRenderer. Its layoutId picks the layout to inflate.
        val layoutId = (renderer!! as BaseCellRenderer).layoutId
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        val binding = ViewBindingFactory(
            LayoutInflater.from(root.context),
            layoutId,
            root,
            cellViewModel
        ).run {
            if (type == ItemTypes.videoBType) invoke()
            else if (type == ItemTypes.videoJType) invoke()
            else if (type == ItemTypes.videoHType) invoke()
            else if (type == ItemTypes.videoIType) invoke()
            else invoke()
        }

        // Attaches the inflated root to root with match-parent params and makes the container
        // visible. cellView is the inflated root itself, not root.
        val cellView = (binding.root as ViewGroup).run {
            root.addView(binding.root, layoutParams)
            root.visibility = View.VISIBLE
            root.requestLayout()
            backgroundColor = View.VISIBLE
            this
        }



        // In the close group, the view with id close_feed_back_view is left alone only when it is
        // a TouchDownFeedBackLayout. Otherwise cl is null and every child is hidden.
        // closeViewGroup is null when the layout has no RelativeLayout with id close_relative.
        val closeViewGroup = (cellView.findViewById<View>(R.id.close_relative) as? RelativeLayout)?.run {

            // make other close layout views invisible
            val cl = (findViewById<View>(R.id.close_feed_back_view) as View?)?.takeIf { it is TouchDownFeedBackLayout }
            this.childrenSequence().filter { it != cl }.forEach {
                it.visibility = View.INVISIBLE
                it.alpha = 0.0f
            }
            this
        }

        // Hide views except close button in layout video
        val videoGroupIds = listOf(R.id.video_content_layout, R.id.image_info_view)
        cellView.isClickable = false
        // Top-level children are hidden unless they are the close group or a video group. Each
        // hidden view is set both INVISIBLE and to alpha 0.
        cellView.childrenSequence()
            .filter { it != closeViewGroup && ! videoGroupIds.contains(it.id) }
            .forEach {
                it.visibility = View.INVISIBLE
                it.alpha = 0.0f
            }

        // The video groups stay visible themselves, but all their children except
        // info_gradient_view are hidden.
        cellView.childrenSequence()
            .filter { videoGroupIds.contains(it.id) }
            .forEach {
                it.childrenSequence().filter { it.id != R.id.info_gradient_view }.forEach {
                    it.visibility = View.INVISIBLE
                    it.alpha = 0.0f
                }
            }

        // The overlay starts at this collapsed height. expandDistance below is what the expand
        // spring adds at value 1.0: for example, deviceHeight() 1920 and startMargin 120 give
        // 1800.
        val startMargin = root.context.resources.getDimensionPixelSize(R.dimen.article_footer_start_margin)
        val contentOverlay = cellView.findViewById<View>(R.id.contentOverlay) as FrameLayout
        contentOverlay.run {
            visibility = View.VISIBLE
            alpha = 1.0f

            this.layoutParams = this.layoutParams.apply {
                height = startMargin
            }

            requestLayout()
        }

        // Scale item layout
        val itemRootLayout = (cellView.findViewById<View>(R.id.item_root_layout) as FrameLayout).apply {
            visibility = View.VISIBLE
            alpha = 1.0f
        }
        // The subtitle is made visible but fully transparent, and is passed to
        // ExpandSpringListener as animatedText.
        val animatedText = (cellView.findViewById<View>(R.id.subtitle_text_view) as LineAnimatedTextView).apply {
            visibility = View.VISIBLE
            alpha = 0.0f
        }

        val expandDistance = (deviceHeight() - startMargin).toFloat()

        // #2 slide in spring
        springSystem.createSpring().run {
            val dismissSpringConfig = SpringConfigs.slideInSpringConfig
            springConfig = dismissSpringConfig
            addListener(SlideInSpringListener(
                cellView,
                type,
                springSystem, dismissSpringConfig))
            // Setting endValue starts the spring moving toward 1.0. This spring and the expand
            // spring below animate at the same time.
            endValue = 1.0
        }

        // #3 expand spring
        springSystem.createSpring().run{
            val expandSpringConfig = SpringConfigs.expandSpringConfig
            springConfig = expandSpringConfig
            addListener(
                ExpandSpringListener(
                    contentOverlay,
                    startMargin,
                    expandDistance,
                    itemRootLayout,
                    cellView,
                    cellViewModel,
                    springSystem,
                    expandSpringConfig,
                    animatedText,
                    onFinished,
                    type))
            endValue = 1.0
        }
    }
}
