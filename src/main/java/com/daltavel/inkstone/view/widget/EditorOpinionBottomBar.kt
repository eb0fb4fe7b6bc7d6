/*
 * A FrameLayout bar that shows either one opinion group or a left and right pair, filled from
 * content, and slides them in or out on a Rebound spring. The constructor inflates the layout
 * before it assigns content, then starts the spring at rest at 0 and attaches the click listeners.
 * show and hide clamp a progress into _animateProgress, whose change action moves the spring's end
 * value. animateContent turns a progress into horizontal offsets. Clicks come back through click,
 * which reports the matching opinion to opinionDidOpen.
 */
package com.daltavel.inkstone.view.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringSystem
import com.daltavel.inkstone.R
import com.daltavel.inkstone.config.SpringConfigs
import com.daltavel.inkstone.component.articles.ChildNodePresentDirection
import com.daltavel.inkstone.model.Article
import com.daltavel.inkstone.util.observableWithActions
import com.daltavel.inkstone.util.observableWithBiActions
import kotlin.math.max
import kotlin.math.min

class EditorOpinionBottomBar : FrameLayout {

    /* Sub views */
    class OpinionViewGroup(val root: ViewGroup, val profileImageView: SimpleDraweeView, val titleView: TextView, val subtitleView: TextView? = null) {

        /**
         * The action copies picture, title and author name only from a non-null value; for null it
         * changes nothing, so the views keep their old contents.
         */
        var data: EditorOpinionData? by observableWithActions(null) {
            data?.also {
                profileImageView.setImageURI(it.profilePic)
                titleView.text = it.title
                subtitleView?.text = it.authorName
            }
        }

        fun setVisible(visible: Boolean) {
            // GONE rather than INVISIBLE, so a hidden group takes no layout space.
            root.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /* Listener */
    var opinionDidOpen: ((ChildNodePresentDirection, Article, String, Int?) -> Unit)? = null

    /* Data */
    var content: OpinionContent? by observableWithBiActions(null, didSet = PairChangeListener(this@EditorOpinionBottomBar))

    /* Spring and Physics */
    private val _springSystem: SpringSystem by lazy(SpringSystemFactory)

    /**
     * setupAnimators reads this during construction, so the spring exists before the constructor
     * returns.
     */
    internal val _spring: Spring by lazy(SpringProvider(this@EditorOpinionBottomBar))

    /* Content Views and convenience accessors */
    val _leftOpinionViewGroup: OpinionViewGroup by lazy(OpinionBarLeftProvider(this@EditorOpinionBottomBar))

    val _rightOpinionViewGroup: OpinionViewGroup by lazy(OpinionBarRightProvider(this@EditorOpinionBottomBar))

    val _singleOpinionViewGroup: OpinionViewGroup by lazy(OpinionBarViewsProvider(this@EditorOpinionBottomBar))

    /**
     * Holds all three groups, so updateContent and animateContent can hide every one before
     * showing the ones the current content needs.
     */
    val _allOpinionViewGroups: List<OpinionViewGroup> by lazy(OpinionViewGroupsProvider(this@EditorOpinionBottomBar))

    /* Spring Controlled properties */
    internal var _animateProgress: Float by observableWithActions(0f) { SpringProgressSync(this@EditorOpinionBottomBar)() }

    /* Lifecycle and Setup */
    constructor(context: Context?, content: OpinionContent? = null) : super(context) {
        // Must run first, because the lazy view groups look up children of this inflated layout
        // and setupCallback reads them.
        LayoutInflater.from(context).inflate(R.layout.view_opinion_bar, this)
        this.content = content
        setupAnimators()
        setupCallback()
    }

    private fun setupAnimators() {
        // Start and target are both 0, so the spring stays at rest until a later progress change
        // sets a new end value.
        _spring.currentValue = 0.0
        _spring.addListener(SpringOffsetListener(this@EditorOpinionBottomBar))
        _spring.endValue = 0.0
    }

    private fun setupCallback() {
        // Left and right map to the two options of Multiple content, and the single group maps to
        // Single content.
        _leftOpinionViewGroup.root.setOnClickListener(FirstOptionClickListener(this@EditorOpinionBottomBar))
        _rightOpinionViewGroup.root.setOnClickListener(SecondOptionClickListener(this@EditorOpinionBottomBar))
        _singleOpinionViewGroup.root.setOnClickListener(ArticleClickListener(this@EditorOpinionBottomBar))
    }

    /* Rendering and Visuals */
    internal fun updateContent() {
        // Hide-then-show clears groups from the previous content: going from Single to Multiple
        // shows only left and right, and null leaves all three hidden.
        _allOpinionViewGroups.forEach { it.setVisible(false) }
        when (val content = content) {
            is OpinionContent.Single -> {
                _singleOpinionViewGroup.setVisible(true)
                _singleOpinionViewGroup.data = content.content
            }
            is OpinionContent.Multiple -> {
                _leftOpinionViewGroup.setVisible(true)
                _leftOpinionViewGroup.data = content.leftContent

                _rightOpinionViewGroup.setVisible(true)
                _rightOpinionViewGroup.data = content.rightContent
            }
            null -> Unit
        }
    }

    /** Slides the opinions in. */
    fun show() = setAnimateProgress(1f)

    /** Slides the opinions out. */
    fun hide() = setAnimateProgress(0f)

    fun setAnimateProgress(animateProgress: Float) {
        // Clamped to 0..1, so 1.4 becomes 1 and -0.2 becomes 0.
        _animateProgress = max(0f, min(animateProgress, 1f))
    }

    /* Callbacks */
    internal fun createSpring(): Spring = _springSystem.createSpring().apply { springConfig = SpringConfigs.toolbarSpringConfig }

    /**
     * Reports only when the direction matches the content type. A Left click while content is
     * Single reports nothing, and so does a null side opinion.
     */
    internal fun click(direction: ChildNodePresentDirection) {
        when (direction) {
            ChildNodePresentDirection.Left -> {
                (content as? OpinionContent.Multiple)?.leftContent?.also {
                    opinionDidOpen?.invoke(direction, it.parentArticle, it.nid, it.color)
                }
            }
            ChildNodePresentDirection.Right -> {
                (content as? OpinionContent.Multiple)?.rightContent?.also {
                    opinionDidOpen?.invoke(direction, it.parentArticle, it.nid, it.color)
                }
            }
            ChildNodePresentDirection.Single -> {
                (content as? OpinionContent.Single)?.content?.also {
                    opinionDidOpen?.invoke(direction, it.parentArticle, it.nid, it.color)
                }
            }
        }
    }

    /**
     * Each group is offset by one width times the remaining progress. With width 300 and progress
     * 0.25, left sits at -225 and right and single at 225. At 1 all three sit at 0.
     */
    internal fun animateContent(progress: Float) {
        _allOpinionViewGroups.forEach { it.setVisible(false) }
        when (val content = content) {
            is OpinionContent.Single -> {
                _singleOpinionViewGroup.setVisible(true)
                _singleOpinionViewGroup.root.translationX = _singleOpinionViewGroup.root.width * (1 - progress)
            }
            is OpinionContent.Multiple -> {
                _leftOpinionViewGroup.setVisible(true)
                _rightOpinionViewGroup.setVisible(true)
                _leftOpinionViewGroup.root.translationX = _leftOpinionViewGroup.root.width * (-1 + progress)
                _rightOpinionViewGroup.root.translationX = _rightOpinionViewGroup.root.width * (1 - progress)
            }
            null -> Unit
        }
    }
}
