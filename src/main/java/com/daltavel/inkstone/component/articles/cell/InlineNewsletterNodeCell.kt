/*
 * Models an inline newsletter signup cell from its display flags and newsletter key. It picks text
 * colors and gravity from that key, and on submitEmail asks the injected InlineSubscriptionManager
 * to subscribe the address before republishing it on emailObservable. The init block injects the
 * dependencies, so inlineSubscriptionManager is set before any method runs. Tap, boolean and key
 * events travel through PublishRelays, which keep no last value, so only subscribers present at
 * emission see them. itemId and contentHash return the same hash of the constructor settings.
 */
package com.daltavel.inkstone.component.articles.cell

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.KeyEvent
import com.jakewharton.rxrelay2.PublishRelay
import com.daltavel.inkstone.R
import com.daltavel.inkstone.component.cell.BaseDisposableCell
import com.daltavel.inkstone.component.cell.ItemTypes
import com.daltavel.inkstone.manager.InlineSubscriptionManager
import com.daltavel.inkstone.model.ContentIds
import com.daltavel.inkstone.tracker.Tracker.CellLocation
import com.daltavel.inkstone.util.applicationComponent
import com.daltavel.inkstone.util.getCompatColor
import io.reactivex.Observable
import java.lang.ref.WeakReference
import java.util.Objects
import javax.inject.Inject

class InlineNewsletterNodeCell constructor(
  context: Context? = null,
  private val newsletterName: String? = ContentIds.Commentary.defaultNewsletterKey(),
  override val isShowTitle: Boolean = true,
  override val isShowEmail: Boolean = false,
  override val isCompact: Boolean = true,
  override val cellLocation: CellLocation = CellLocation.INLINES
) : InlineNewsletterNodeView, BaseDisposableCell() {
  @Inject lateinit var inlineSubscriptionManager: InlineSubscriptionManager

  private val newsletterKey: String? = newsletterName
  /**
   * Private, so only submitEmail can push values; outside code reads them through emailObservable.
   */
  private val emailRelay = PublishRelay.create<String>()
  val emailObservable: Observable<String> = emailRelay
  override val tapRelay = PublishRelay.create<Unit>()
  /**
   * The index resets its form through this name (IndexViewModel.removeNewsletterFooterCell), as the
   * side menu does through tapRelay (resetNewsletter).
   */
  val closeButtonRelay get() = tapRelay
  override val booleanRelay = PublishRelay.create<Boolean>()
  override val keyEventRelay = PublishRelay.create<KeyEvent>()
  override var isErrorEnabled: Boolean = false
  /**
   * Held weakly so the cell does not keep the Context alive; cellStyle falls back when it has been
   * cleared.
   */
  private val _contextRef = WeakReference(context)

  init {
    applicationComponent().inject(this)
  }

  override fun itemId(): Int = this.contentHash()
  override fun viewType(): Int = ItemTypes.CellDimensions.inlineNewsletterType()

  override fun contentHash(): Int = Objects.hash(
      viewType(),
      stableId(),
      newsletterName,
      isShowTitle,
      isShowEmail,
      isCompact,
      cellLocation)

  override val cellStyle: InlineNewsletterNodeCellStyle
    get() {
      // With the Context gone, this returns white text aligned left instead of one of the centered
      // styles.
      val context = _contextRef.get() ?: return InlineNewsletterNodeCellStyle(
          titleTextColor = Color.WHITE,
          emailTextColor = Color.WHITE,
          gravity = Gravity.LEFT
      )
      val whiteStyle = InlineNewsletterNodeCellStyle(
          titleTextColor = Color.WHITE,
          emailTextColor = Color.WHITE,
          gravity = Gravity.CENTER
      )
      val blackStyle = InlineNewsletterNodeCellStyle(
          titleTextColor = context.getCompatColor(R.color.color_black),
          emailTextColor = context.getCompatColor(R.color.color_black),
          gravity = Gravity.CENTER
      )
      // A null key gives whiteStyle, and so does any of the four dark section keys; any other key
      // gives black text, and all three are centered.
      return newsletterKey?.let {
        when (it) {
          ContentIds.Commentary.darkSectionOne(),
          ContentIds.Commentary.darkSectionTwo(),
          ContentIds.Commentary.darkSectionThree(),
          ContentIds.Commentary.darkSectionFour() -> {
            whiteStyle
          }
          else -> {
            blackStyle
          }
        }
      } ?: return whiteStyle
    }

  override fun onRefresh() = Unit

  override fun submitEmail(email: String) {
    // The manager call comes first, then emailObservable emits the same address.
    inlineSubscriptionManager.subscribe(email)
    emailRelay.accept(email)
  }
}
