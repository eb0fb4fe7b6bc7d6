/*
 * Renders the home toolbar from a few data properties. The constructor inflates the layout,
 * applies styled attributes when any are given, then calls refreshViews once. refreshViews shows
 * or hides the date group, fills the day, month, year and edition views, updates the page
 * indicator and then the read count. The data properties and sub views are delegated to helper
 * objects built with this toolbar. A spring from getHierarchy starts at animScale, and
 * applySpringValue scales the logo and title group.
 */
package com.daltavel.inkstone.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.eralp.circleprogressview.CircleProgressView
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringSystem
import com.rd.PageIndicatorView
import com.daltavel.inkstone.R
import com.daltavel.inkstone.config.SpringConfigs
import com.daltavel.inkstone.util.BiWillSetDidSetProperty
import com.daltavel.inkstone.util.NoOpAction
import com.daltavel.inkstone.util.NoOpBiAction
import com.daltavel.inkstone.util.WillSetDidSetProperty
import com.daltavel.inkstone.util.obtainStyledAttributes
import com.daltavel.inkstone.util.toDayFormattedString
import com.daltavel.inkstone.util.toMonthFormattedString
import com.daltavel.inkstone.util.toYearFormattedString
import java.util.Date

/**
 * The home toolbar: hamburger or close, logo, the issue date (day, month, year, edition), the
 * read count over its circle progress, and the page indicator below.
 */
class InkstoneToolbar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /* Data */
    var issueDate: Date? by BiWillSetDidSetProperty(NoOpBiAction, ToolbarDateListener(this), null)

    /**
     * Starts false, so unless the attributes set it, the edition views show the archive label
     * after construction.
     */
    var isLatestIssue: Boolean by BiWillSetDidSetProperty(NoOpBiAction, ToolbarChangeListener(this), false)

    var showPageControl: Boolean by BiWillSetDidSetProperty(NoOpBiAction, ToolbarRefreshListener(this), false)

    var readCount: Int by BiWillSetDidSetProperty(NoOpBiAction, ToolbarReadCountUpdater(this), 0)

    /**
     * At its default of 0 the read count has no goal: updateReadCountView never shows the
     * completed mark and sets the progress to 0.
     */
    var maxReadCount: Int by BiWillSetDidSetProperty(NoOpBiAction, ToolbarMaxReadCountUpdater(this), 0)

    /* Spring controlled scale of the logo group */
    var animScale: Float by WillSetDidSetProperty(NoOpAction, ToolbarScaleSync(this), 1f)

    /**
     * Built once, on first access; each later read returns the same spring.
     */
    val animScaleSpring: Spring by lazy(ToolbarConfig(this))

    /* Sub views */
    val hamburgerButton: TextView? by lazy(ToolbarHamburger(this))

    /**
     * The nullable sub views are written through ?., so a null one is passed over when rendering.
     */
    val closeButton: TextView? by lazy(ToolbarClose(this))

    val readCountGroup: FrameLayout by lazy(ToolbarReadCountGroupProvider(this))

    val pageIndicator: PageIndicatorView by lazy(ToolbarPageIndicatorProvider(this))

    private val logoTitleGroup: RelativeLayout by lazy(ToolbarLogoTitleGroupProvider(this))

    private val dateGroup: LinearLayout by lazy(DateGroupProvider(this))

    private val dayViews: List<TextView> by lazy(DateDayViewsFinder(this))

    private val monthViews: List<TextView?> by lazy(ToolbarDateMonthViews(this))

    private val yearViews: List<TextView?> by lazy(ToolbarDateYearViews(this))

    private val editionViews: List<TextView?> by lazy(ToolbarDateEditionViews(this))

    private val readCountView: TextView? by lazy(ToolbarReadCount(this))

    private val readCountCompletedView: TextView? by lazy(ToolbarReadCountCompleted(this))

    private val circleProgress: CircleProgressView? by lazy(ToolbarCircleProgress(this))

    init {
        LayoutInflater.from(context).inflate(R.layout.view_inkstone_bar, this)
        // Attributes are read only when the view is built with them, and the reader gets the
        // block's receiver. refreshViews runs after this step so the first render reflects what
        // the attributes set.
        attrs?.let { context.obtainStyledAttributes(it, R.styleable.InkstoneToolbar, defStyleAttr) { ToolbarAttrsReader(this@InkstoneToolbar)(this) } }
        refreshViews()
    }

    /* Rendering */
    fun refreshViews() {
        val date = issueDate
        // With no date the group is hidden, and the day, month and year views get null text.
        dateGroup.visibility = if (date != null) View.VISIBLE else View.GONE
        dayViews.forEach { it.text = date?.toDayFormattedString() }
        monthViews.forEach { it?.text = date?.toMonthFormattedString()?.toUpperCase() }
        yearViews.forEach { it?.text = date?.toYearFormattedString() }
        // The edition label follows isLatestIssue even when there is no date.
        val edition = if (isLatestIssue) R.string.article_issue_type_current else R.string.article_issue_type_archive
        editionViews.forEach { it?.setText(edition) }
        PageIndicatorVisibilityUpdater(this)()
        updateReadCountView()
    }

    /**
     * Shows the count over its share of maxReadCount; once all are read, the completed mark
     * replaces the number.
     */
    fun updateReadCountView() {
        // Completed needs a positive goal: 10 read of 10 hides the number and shows the mark,
        // while 9 of 10 shows 9.
        val completed = maxReadCount > 0 && readCount >= maxReadCount
        readCountView?.text = readCount.toString()
        readCountView?.visibility = if (completed) View.GONE else View.VISIBLE
        readCountCompletedView?.visibility = if (completed) View.VISIBLE else View.GONE
        // The progress is a float percentage: 3 of 10 gives 30f, and a goal of 0 gives 0f instead
        // of dividing by zero.
        circleProgress?.progress = if (maxReadCount > 0) 100f * readCount / maxReadCount else 0f
    }

    /* Spring */
    fun getHierarchy(): Spring = SpringSystem.create().createSpring()
            .setSpringConfig(SpringConfigs.toolbarSpringConfig)
            .setCurrentValue(animScale.toDouble())
            .addListener(ToolbarSpringListener(this))

    /**
     * Both axes take the same value, so the group scales evenly. The Double from the spring
     * becomes a Float.
     */
    fun applySpringValue(value: Double) {
        logoTitleGroup.scaleX = value.toFloat()
        logoTitleGroup.scaleY = value.toFloat()
    }
}
