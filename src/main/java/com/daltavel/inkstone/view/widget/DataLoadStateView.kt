package com.daltavel.inkstone.view.widget

import android.content.Context
import android.content.res.ColorStateList
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton
import com.airbnb.lottie.LottieAnimationView
import com.daltavel.inkstone.R

/**
 * Shows the load state of a page: a spinner while loading, a message with a retry button after an
 * error or without network, and nothing once loaded (the view is then GONE). A tap on the retry
 * button is a click on this view; unless a click listener replaces it, that runs retryAction.
 */
class DataLoadStateView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * What the view shows; the binding of view_data_load_state reads the same members.
     * Light (the default): the page under the view is light, as Home's and the web page's white, so the spinner and
     * texts are dark.
     */
    open class LoadState(
            val isShowLoading: Boolean = false,
            val isShowProgress: Boolean = false,
            val isShowError: Boolean = false,
            val isShowText: Boolean = false,
            val isShowRetry: Boolean = false,
            @get:JvmName("isIsLight") val isLight: Boolean = false,
            val isNoPadding: Boolean = false,
            val loadingFileName: String? = null,
            val loadingUrl: String? = null,
            val errorImageRes: Int? = null,
            val messageRes: Int? = null,
            val retryText: Int? = null
    ) {
        fun isLoading(): Boolean = this is Loading

        data class Loading(private val light: Boolean = true, private val noPadding: Boolean = false)
            : LoadState(isShowProgress = true, isLight = light, isNoPadding = noPadding)

        data class RequestError(private val light: Boolean = true, private val noPadding: Boolean = false)
            : LoadState(isShowText = true, isShowRetry = true, isLight = light, isNoPadding = noPadding,
                messageRes = R.string.load_state_request_error)

        data class NoNetworkConnection(private val light: Boolean = true, private val noPadding: Boolean = false)
            : LoadState(isShowText = true, isShowRetry = true, isLight = light, isNoPadding = noPadding,
                messageRes = R.string.media_view_error_no_connection)

        object Presets {
            /** Loaded: nothing to show. */
            @JvmField
            val DEFAULT = LoadState()
        }
    }

    var retryAction: () -> Unit = NoOpRetryAction

    val reloadButton: CircularProgressButton by lazy(DataLoadStateButtonProvider(this))

    private val loadingAnimation: LottieAnimationView by lazy(LoadingAnimationViewProvider(this))

    private val progressBar: ProgressBar by lazy { findViewById<ProgressBar>(R.id.view_data_load_state_progress) }

    private val errorImage: ImageView by lazy { findViewById<ImageView>(R.id.view_data_load_state_error_image) }

    private val messageText: TextView by lazy { findViewById<TextView>(R.id.view_data_load_state_message) }

    private val emptyText: TextView by lazy { findViewById<TextView>(R.id.view_data_load_state_empty_text) }

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.view_data_load_state, this, false) as ViewGroup
        // Inflated without its binding: the binding tags are cleared as the binding would, so an
        // outer binding that maps this view does not take them for its own.
        root.tag = null
        (0 until root.childCount).forEach { root.getChildAt(it).tag = null }
        addView(root)
        reloadButton.setOnClickListener(DataLoadStateClickListener(this))
        setOnClickListener { DataLoadStateRetryAction(this)() }
        setViewModel(LoadState.Presets.DEFAULT)
    }

    fun retry() {
        retryAction()
    }

    fun setViewModel(viewModel: LoadState) {
        val shown = viewModel.isShowLoading || viewModel.isShowProgress || viewModel.isShowError ||
                viewModel.isShowText || viewModel.isShowRetry
        visibility = if (shown) View.VISIBLE else View.GONE

        val root = getChildAt(0)
        val padding = if (viewModel.isNoPadding) 0 else resources.getDimensionPixelSize(R.dimen.pinned_dimen_0134)
        root.setPaddingRelative(padding, root.paddingTop, padding, root.paddingBottom)

        loadingAnimation.visibility = visibleIf(viewModel.isShowLoading)
        val fileName = viewModel.loadingFileName
        if (viewModel.isShowLoading && fileName != null) {
            loadingAnimation.setAnimation(fileName)
            loadingAnimation.playAnimation()
        } else {
            loadingAnimation.cancelAnimation()
        }

        val color = ContextCompat.getColor(context,
                if (viewModel.isLight) R.color.dark_background else R.color.light_background)
        progressBar.visibility = visibleIf(viewModel.isShowProgress)
        progressBar.indeterminateTintList = ColorStateList.valueOf(color)
        errorImage.visibility = visibleIf(viewModel.isShowError)
        viewModel.errorImageRes?.let { errorImage.setImageResource(it) }
        listOf(messageText, emptyText).forEach {
            it.setTextColor(color)
            it.visibility = visibleIf(viewModel.isShowText)
        }
        viewModel.messageRes?.let { messageText.setText(it) }
        viewModel.retryText?.let { reloadButton.setText(it) }
        reloadButton.visibility = visibleIf(viewModel.isShowRetry)
    }

    private fun visibleIf(visible: Boolean) = if (visible) View.VISIBLE else View.GONE
}
