/*
 * Consumes the authors' add-button signals. Every received value, whatever it is, makes the owning
 * cell post a PlaceholderItem interaction.
 */
package com.daltavel.inkstone.component.articles

import android.content.Context
import io.reactivex.functions.Consumer

class ArticleAuthorsLoader(
    @Suppress("UNUSED_PARAMETER") private val owner: ArticleAuthorsCell,
    @Suppress("UNUSED_PARAMETER") private val isDistinct: Boolean,
    @Suppress("UNUSED_PARAMETER") private val context: Context,
    @Suppress("UNUSED_PARAMETER") private val styleType: String?) : Consumer<Boolean> {
  override fun accept(it: Boolean) {
    owner.dispatch(PlaceholderItem())
  }
}
