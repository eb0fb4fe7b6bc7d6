/*
 * Expands or collapses one author cell for each Boolean it receives: true shows the SNS group and
 * rotates the add button to -90 degrees, false hides the bio and SNS group and rotates the button
 * to 90.
 */
package com.daltavel.inkstone.component.cell

import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Button
import com.google.android.flexbox.FlexboxLayout
import com.daltavel.inkstone.component.articles.AuthorsCellView
import com.daltavel.inkstone.view.widget.SelectableTextView
import io.reactivex.functions.Consumer

class AuthorBioVisibilityConsumer(private val authorBio: SelectableTextView, private val item: CellItem, private val snsGroup: FlexboxLayout, private val addButton: Button) : Consumer<Boolean> {
  override fun accept(show: Boolean) {
    authorBio.visibility = if (show) {
      // When expanded, the bio still stays hidden if the description is null or blank, and the
      // cast throws if item is not an AuthorsCellView.
      if ((item as AuthorsCellView).description.isNullOrBlank()) GONE else VISIBLE } else GONE
    snsGroup.visibility = if (show) VISIBLE else GONE
    addButton.rotation = if (show) -90f else 90f
  }
}
