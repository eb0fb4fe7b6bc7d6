/*
 * Models a list cell that loads HTML or a URL into a web view and works out its size, style and
 * load state. Size comes from the body's px attributes, or from the device for typeIdP, and feeds
 * measureWidthPx, getMeasuredHeight and getSizeLabel. The view reports its actual size back
 * through updateSize and setSizeLabel. That stored size then drives hit testing, page height and
 * collapse checks. Reloads and scroll-to-top events go out through relays, and an EscapeBridge,
 * when given, serves as the JavaScript interface.
 */
package com.daltavel.inkstone.component.articles.cell

import android.content.Context
import android.graphics.Color
import android.util.Base64
import android.support.v4.content.ContextCompat
import com.jakewharton.rxrelay2.PublishRelay
import com.daltavel.inkstone.BR
import com.daltavel.inkstone.R
import com.daltavel.inkstone.component.articles.ChildNodePresentViewAction
import com.daltavel.inkstone.component.articles.renderNode.WebViewCellViewModelIO
import com.daltavel.inkstone.component.cell.BaseDisposableCell
import com.daltavel.inkstone.component.cell.ItemTypes
import com.daltavel.inkstone.config.DimensionRatioConfig
import com.daltavel.inkstone.config.PlayerSize
import com.daltavel.inkstone.model.ContentIds
import com.daltavel.inkstone.model.renderNode.Body
import com.daltavel.inkstone.util.RatioCalculator
import com.daltavel.inkstone.util.accept
import com.daltavel.inkstone.util.deviceHeight
import com.daltavel.inkstone.util.deviceWidth
import com.daltavel.inkstone.util.dpToPx
import com.daltavel.inkstone.util.getCompatDrawable
import io.reactivex.Observable
import java.lang.ref.WeakReference
import java.util.Objects

/**
 * WebViewCell showing HTML content
 * @param context           Also kept in a WeakReference to get the resources
 * @param body              A [Body] object giving the size attributes and the fallback HTML
 * @param html              HTML content, used before the one of the body
 * @param sizeMode          Content type deciding the size and the style of the cell
 */
class WebViewCell (
        private val context: Context,
        private val body: Body? = null,
        private val html: String? = null,
        override val isFixed: Boolean = false,
        private val sizeMode: String? = ContentIds.typeIdA,
        private val styleOverride: ChildNodePresentViewAction?,
        override val escapeBridge: EscapeBridge?,
        private val fullBleed: Boolean = false
) : BaseDisposableCell(), WebViewCellViewModelIO, ArticleItem {

    private val contextRef = WeakReference(context)
    private val reloadRelay: PublishRelay<Unit> = PublishRelay.create()
    override val reloadStream: Observable<Unit> = reloadRelay
    private val resizeRelay: PublishRelay<Unit> = PublishRelay.create()
    private val resizeStream: Observable<Unit> = resizeRelay
    /**
     * Last size accepted by updateSize. Both stay 0 until the first call, so until then
     * isCollapsed is true and isPointInside is false.
     */
    private var lastWidth = 0
    private var lastHeight = 0
    /**
     * Returned by getSizeLabel only for fixed cells; setSizeLabel replaces it.
     */
    private var sizeLabel = "9:12"

    // Paddings required for fixed size view
    override val paddingHorizontal: Int = if (isFixed) 20.dpToPx() else 0
    override val paddingVertical: Int = if (isFixed) 20.dpToPx() else 0

    /**
     * For "640px" the suffix is stripped and 640 returned. A missing width gives PlayerSize.width,
     * and a value such as "100%" fails toFloat and also falls back to PlayerSize.width.
     */
    val widthPx: Float
        get() {
            if (sizeMode == ContentIds.typeIdP) return deviceWidth()

            return try {
                body?.attribute?.width?.replace("px","")?.toFloat() ?: PlayerSize.width
            } catch (e: Exception) {
                PlayerSize.width
            }
        }

    /**
     * Parsed the same way as widthPx, with PlayerSize.height as the fallback.
     */
    val heightPx: Float
        get() {
            if (sizeMode == ContentIds.typeIdP) return deviceHeight()

            return try {
                body?.attribute?.height?.replace("px","")?.toFloat() ?: PlayerSize.height
            } catch (e: Exception) {
                PlayerSize.height
            }
        }

    private fun measureWidthPx(): Int {
        val width = widthPx
        val height = heightPx
        // A "100%" width uses the parsed height converted from dp to px; any other width goes
        // through RatioCalculator with both values.
        return if (body?.attribute?.width == "100%") height.dpToPx()
        else RatioCalculator.scaleByRatio(width, height)
    }

    override val isFullBleed: Boolean
        get() = fullBleed

    override fun getMeasuredHeight(): Int {
        val widthPx = measureWidthPx()
        // The device-height cap is checked first, so even a "100%" body never reports more than
        // the screen height. Other non-"100%" bodies get the no-ratio value, matching the "H,w:h"
        // label from getSizeLabel.
        return when {
            widthPx > deviceHeight() -> deviceHeight().toInt()
            body?.attribute?.width != "100%" -> DimensionRatioConfig.noDimensionRatioValue
            else -> widthPx
        }
    }

    override val isFullWidthCell: Boolean
        get() = sizeMode == ContentIds.typeIdP

    override val isFullWidthMode: Boolean
        get() = sizeMode == ContentIds.typeIdP

    override fun updateSize(width: Int, height: Int): Boolean {
        // Returns true only on a real change; calling with (300, 200) twice returns true, then
        // false.
        return if(width != lastWidth || height != lastHeight) {
            lastWidth = width
            lastHeight = height
            true
        } else false

    }

    override fun getHtml(): String? = html ?: body?.html

    override fun setSizeLabel(width: Int, height: Int) {
        sizeLabel = "$width:$height"
        // Notifies data binding so views bound to sizeLabel read getSizeLabel again.
        notifyPropertyChanged(BR.sizeLabel)
    }

    override fun itemId(): Int = contentHash()

    override fun getSizeLabel(): String {
        // For a non-fixed cell with width "640px" and height "360px", whose measured value stays
        // under the device height, the label is "H,640:360".
        return if (isFixed) sizeLabel
        else if(measureWidthPx() > deviceHeight()) DimensionRatioConfig.noDimensionRatioKey
        else if(body?.attribute?.width == "100%") DimensionRatioConfig.noDimensionRatioKey
        else "H," + this.widthPx.toInt() + ":" + this.heightPx.toInt()
    }

    override fun viewType(): Int = ItemTypes.categoryType

    override fun contentHash(): Int {
        // isFixed, escapeBridge and fullBleed are not hashed, so cells differing only in those
        // share an id.
        return Objects.hash(viewType(), stableId(), body, html, sizeMode, styleOverride)
    }

    override fun emitReload() = reloadRelay.accept()

    override fun emitResize() = resizeRelay.accept()

    /**
     * The body's URL, or the HTML (a poll cell's HTML is its URL); other HTML loads as a data URL.
     */
    override val url: String
        get() = body?.url ?: getHtml().orEmpty().let {
            // NO_WRAP keeps the Base64 on one line so the data URL stays valid. With no body and
            // no HTML this is still a non-empty data URL with an empty payload.
            if (it.startsWith("http")) it else "data:text/html;charset=utf-8;base64," + Base64.encodeToString(it.toByteArray(), Base64.NO_WRAP)
        }
    override val referer: Boolean = false
    private val scrollToTopRelay: PublishRelay<Unit> = PublishRelay.create()
    override val scrollToTop: Observable<Unit> = scrollToTopRelay

    // Only the poll cell (fixed) reports its size through the bridge.
    override fun getIsJsBridgeEnabled(): Boolean = isFixed
    override fun getIsRefererEnabled(): Boolean = referer
    override fun getIsFirstResourceLoadEnabled(): Boolean = false
    override fun getJsInterface(): Any? = escapeBridge
    /**
     * Follows the bridge flag, so only fixed cells auto-scroll.
     */
    override fun isAutoScroll(): Boolean = getIsJsBridgeEnabled()
    /**
     * Rejects a zero or negative dimension.
     */
    override fun shouldUpdate(width: Int, height: Int): Boolean = width > 0 && height > 0
    override fun isHtmlLoaded(): Boolean = url.isNotEmpty()
    /**
     * Any background other than white counts as night mode, including the all-default style
     * returned when the Context is gone.
     */
    override fun isNightMode(): Boolean = getStyle().bgColor != Color.WHITE
    override fun getDesiredHeight(): Int = getMeasuredHeight()
    /**
     * Bounds are half-open: with lastWidth 300, x from 0 to 299 is inside.
     */
    override fun isPointInside(x: Int, y: Int): Boolean = x in 0 until lastWidth && y in 0 until lastHeight
    override fun getBaseUrl(): String = url
    override fun setScrollPosition(scrollX: Int, scrollY: Int) {
        // Only an exact (0, 0) position emits on scrollToTop; any other scroll is ignored.
        if (scrollX == 0 && scrollY == 0) scrollToTopRelay.accept()
    }
    override fun getTitleText(): String = body?.title.orEmpty()
    override fun getTopOffset(): Int = paddingVertical
    override fun getWebViewStyle(): WebViewCellStyle = getStyle()
    override fun reload() = emitReload()
    override fun onRetry(): Observable<Unit> = reloadStream
    override fun getPageHeight(): Int = lastHeight
    override fun isLoading(): Boolean = !isHtmlLoaded()
    override fun clearSelection() {}
    override fun isCollapsed(): Boolean = lastHeight == 0

    override fun getStyle(): WebViewCellStyle {
        val context = contextRef.get() ?: return WebViewCellStyle()
        val blackStyle = WebViewCellStyle(
                bgColor = ContextCompat.getColor(context, R.color.black),
                loadingBgColor = ContextCompat.getColor(context, R.color.nero),
                loadingTextColor = ContextCompat.getColor(context, R.color.white25),
                reloadButtonTextColor = ContextCompat.getColor(context, R.color.dullYellow),
                buttonBgDrawable = context.getCompatDrawable(R.drawable.shape_rectangle_woodsmoke_sharp_corner)
        )

        val whiteStyle = WebViewCellStyle(
                bgColor = Color.WHITE,
                loadingBgColor = ContextCompat.getColor(context, R.color.whiteFour),
                loadingTextColor = ContextCompat.getColor(context, R.color.whiteThree),
                reloadButtonTextColor = ContextCompat.getColor(context, R.color.tealishGreen),
                buttonBgDrawable = context.getCompatDrawable(R.drawable.shape_rectangle_tealish_green_sharp_corner)
        )

        // An override forces the black style whatever the sizeMode. Otherwise typeIdC, E, F and N
        // are black, and every other mode, including null, is white.
        return if (styleOverride != null) {
            blackStyle
        } else when (sizeMode) {
            ContentIds.typeIdC, ContentIds.typeIdE,
            ContentIds.typeIdF, ContentIds.typeIdN -> blackStyle
            else -> whiteStyle
        }
    }
}
