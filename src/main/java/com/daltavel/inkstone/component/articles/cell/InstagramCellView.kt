/*
 * Contract the Instagram cell gives its view: style, sizing values, the embed url, and a relay
 * carrying the embed HTML that loadEmbed fills.
 */
package com.daltavel.inkstone.component.articles.cell

import com.jakewharton.rxrelay2.BehaviorRelay
import com.daltavel.inkstone.component.cell.CellItem
import io.reactivex.disposables.CompositeDisposable

interface InstagramCellView : CellItem {
  val cellStyle: InstagramCellStyle
  val maxWidth: Int
  val embedCode: String
  val embedCodeRelay: BehaviorRelay<String>
  val embedSizeString: String
  fun loadEmbed(maxWidth: Int, disposeBag: CompositeDisposable)
}
