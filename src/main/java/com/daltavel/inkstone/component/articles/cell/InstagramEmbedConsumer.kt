/*
 * Success handler for the embed request: it stores differing data on the cell, then refreshes so
 * the relay emits its html.
 */
package com.daltavel.inkstone.component.articles.cell

import com.daltavel.inkstone.model.InstagramEmbedData
import io.reactivex.functions.Consumer

internal class InstagramEmbedConsumer(val cell: InstagramCell) : Consumer<InstagramEmbedData> {
  override fun accept(data: InstagramEmbedData) {
    if (cell.embedData != data) {
      cell.embedData = data
    }
    cell.refresh()
  }
}
