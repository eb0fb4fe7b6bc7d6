/*
 * Contract the newsletter cell exposes to its view: display flags, a style, relays for taps,
 * boolean and key events, an error flag, and submitEmail for the entered address.
 */
package com.daltavel.inkstone.component.articles.cell

import android.view.KeyEvent
import com.jakewharton.rxrelay2.PublishRelay
import com.daltavel.inkstone.component.cell.CellItem
import com.daltavel.inkstone.component.cell.CellRefreshListener
import com.daltavel.inkstone.tracker.Tracker.CellLocation

interface InlineNewsletterNodeView : CellItem, CellRefreshListener {
  val tapRelay: PublishRelay<Unit>
  val booleanRelay: PublishRelay<Boolean>
  val keyEventRelay: PublishRelay<KeyEvent>
  val isShowTitle: Boolean
  val isShowEmail: Boolean
  val isCompact: Boolean
  val cellStyle: InlineNewsletterNodeCellStyle
  val cellLocation: CellLocation
  var isErrorEnabled: Boolean
  fun submitEmail(email: String)
}
