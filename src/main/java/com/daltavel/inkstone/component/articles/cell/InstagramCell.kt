/*
 * Models an Instagram embed cell whose Body url and width/height attributes drive layout, while
 * loadEmbed fetches embed HTML into embedCodeRelay. loadEmbed republishes cached embedData when
 * present. Otherwise it calls InstagramService through runNewThreadToUi and hands results to
 * InstagramEmbedConsumer or InstagramErrorConsumer, which both call refresh to emit the stored
 * html or an empty string. embedCodeRelay starts as an empty string, so an early subscriber gets a
 * value at once. Sizes fall back to PlaceholderSize minimums, and maxWidth and embedSizeString
 * apply the same device-height and 100% width checks.
 */
package com.daltavel.inkstone.component.articles.cell

import android.content.Context
import android.graphics.Color
import android.support.v4.content.ContextCompat
import com.jakewharton.rxrelay2.BehaviorRelay
import com.daltavel.inkstone.R
import com.daltavel.inkstone.component.articles.ChildNodePresentViewAction
import com.daltavel.inkstone.component.cell.BaseDisposableCell
import com.daltavel.inkstone.component.cell.ItemTypes
import com.daltavel.inkstone.config.DimensionRatioConfig
import com.daltavel.inkstone.config.PlaceholderSize
import com.daltavel.inkstone.model.ContentIds
import com.daltavel.inkstone.model.InstagramEmbedData
import com.daltavel.inkstone.model.renderNode.Body
import com.daltavel.inkstone.network.api.InstagramService
import com.daltavel.inkstone.util.RatioCalculator
import com.daltavel.inkstone.util.applicationComponent
import com.daltavel.inkstone.util.deviceHeight
import com.daltavel.inkstone.util.dpToPx
import com.daltavel.inkstone.util.runNewThreadToUi
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.lang.ref.WeakReference
import java.util.Objects
import javax.inject.Inject

class InstagramCell(private val context: Context, private val _body: Body, private val embedUrl: String?, private val parentView: ChildNodePresentViewAction?) : InstagramCellView, BaseDisposableCell() {

  @Inject lateinit var instagramService: InstagramService
  /**
   * Cached service response; InstagramEmbedConsumer sets it and loadEmbed reads it to skip another
   * request.
   */
  @JvmField internal var embedData: InstagramEmbedData? = null
  private val _contextRef = WeakReference(context)
  override val embedCodeRelay = BehaviorRelay.createDefault<String>("")

  init {
    applicationComponent().inject(this)
  }

  private fun updateEmbedCode() {
    embedData?.html?.let {
      embedCodeRelay.accept(it)
    } ?: embedCodeRelay.accept("")
  }

  private fun calculateEmbedWidth(): Int {
    val embedWidth = this.embedWidth
    val embedHeight = this.embedHeight
    val attribute = _body.attribute
    // A 100% width uses the height converted with dpToPx; otherwise RatioCalculator.scaleByRatio
    // combines both parsed values.
    return if (attribute?.width == "100%") { embedHeight.dpToPx() } else { RatioCalculator.scaleByRatio(embedWidth, embedHeight) }
  }

  internal fun refresh() {
    updateEmbedCode()
  }

  val embedWidth: Float
    get() = try {
      // For example, "320px" gives 320f; a missing attribute or a string that fails to parse, like
      // "100%", gives PlaceholderSize.minWidth.
      _body.attribute?.width?.replace("px", "")?.toFloat() ?: PlaceholderSize.minWidth
    } catch (e: Exception) {
      PlaceholderSize.minWidth
    }
  val embedHeight: Float
    get() = try {
      _body.attribute?.height?.replace("px", "")?.toFloat() ?: PlaceholderSize.minHeight
    } catch (e: Exception) {
      PlaceholderSize.minHeight
    }
  override val embedCode: String
    get() = _body.url.orEmpty()
  override fun itemId(): Int = this.contentHash()
  override fun viewType(): Int = ItemTypes.CellDimensions.instagramType()

  override val maxWidth: Int
    get() {
      val embedWidth = calculateEmbedWidth()
      return when {
        // Widths above deviceHeight() are capped to it as an Int; a 100% width otherwise passes
        // through, and any other case gets the no-ratio value.
        embedWidth > deviceHeight() -> deviceHeight().toInt()
        _body.attribute?.width == "100%" -> embedWidth
        else -> DimensionRatioConfig.noDimensionRatioValue
      }
    }

  override fun contentHash(): Int = Objects.hash(
      viewType(),
      stableId(),
      _body,
      embedUrl,
      parentView)

  override val cellStyle: InstagramCellStyle
    get() {
      val context = _contextRef.get() ?: return InstagramCellStyle()
      val blackStyle = InstagramCellStyle(
          bgColor = ContextCompat.getColor(context, R.color.color_black),
          loadingBgColor = ContextCompat.getColor(context, R.color.color_gray),
          loadingTextColor = ContextCompat.getColor(context, R.color.color_unaut_chat_charge)
      )
      val whiteStyle = InstagramCellStyle(
          bgColor = Color.WHITE,
          loadingBgColor = ContextCompat.getColor(context, R.color.color_light_gray_3),
          loadingTextColor = ContextCompat.getColor(context, R.color.color_light_gray_2)
      )
      // Any parent view forces the black style, whatever embedUrl is.
      if (parentView != null) {
        return blackStyle
      }
      return if (embedUrl == ContentIds.Commentary.darkSectionOne() ||
          embedUrl == ContentIds.Commentary.darkSectionThree() ||
          embedUrl == ContentIds.Commentary.darkSectionTwo() ||
          embedUrl == ContentIds.Commentary.darkSectionFour()) {
        blackStyle
      } else {
        whiteStyle
      }
    }

  // Dimension ratio in the "H,width:height" form
  override val embedSizeString: String
    get() {
      val embedWidth = calculateEmbedWidth()
      // For example, width "320px" and height "400px" give "H,320:400" unless one of the two
      // checks above applies first.
      return when {
        embedWidth > deviceHeight() -> DimensionRatioConfig.noDimensionRatioKey
        this._body.attribute?.width == "100%" -> DimensionRatioConfig.noDimensionRatioKey
        else -> "H," + this.embedWidth.toInt() + ":" + this.embedHeight.toInt()
      }
    }

  override fun loadEmbed(maxWidth: Int, disposeBag: CompositeDisposable) {
    val url = embedCode
    val embedCodeStr = embedData?.html
    when {
          // Cached html is republished without a network call; with no cache and a blank url
          // nothing is emitted.
          embedCodeStr != null -> embedCodeRelay.accept(embedCodeStr)
          !url.isNullOrBlank() -> {
            val disp = instagramService.embededCode(url, maxWidth).runNewThreadToUi()
                .subscribe(InstagramEmbedConsumer(this), InstagramErrorConsumer(this))
            // Added to the caller's disposeBag, so clearing that bag disposes the request.
            disp.addTo(disposeBag)
          }
    }
  }
}
