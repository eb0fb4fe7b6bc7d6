/*
 * Fills an authors host cell's container with one inflated view for each AuthorsCellView in its
 * cells and skips cells of other types. Each view gets its author bound, plus a bottom margin and
 * a divider that depend on whether it is the last author. Each view also gets a subscription that
 * expands or collapses its bio and SNS links. The subscriptions go into the holder's disposeBag,
 * so they end when the holder disposes it.
 */
package com.daltavel.inkstone.component.cell

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.google.android.flexbox.FlexboxLayout
import com.daltavel.inkstone.R
import com.daltavel.inkstone.component.ViewModelIO
import com.daltavel.inkstone.component.articles.ArticleAuthorsCellHost
import com.daltavel.inkstone.component.articles.AuthorsCellView
import com.daltavel.inkstone.binding.BindingViewHolder
import com.daltavel.inkstone.view.widget.SelectableTextView
import io.reactivex.rxkotlin.addTo

class AuthorCellsBinder(layout: Int, clickId: Int?, dataId: Int) : BaseCellRenderer(layout, clickId, dataId) {

  override fun bindViewHolder(holder: BindingViewHolder<out ViewDataBinding>, itemIO: CellItem, k: ViewModelIO?) {
    super.bindViewHolder(holder, itemIO, k)
    when(itemIO) {
      is ArticleAuthorsCellHost -> {
        holder.binding.root.apply {
          val authorCellsContainer = findViewById<LinearLayout>(R.id.author_cells_container)
          // The holder may be reused, so views from an earlier bind are removed first; otherwise
          // authors from each bind would pile up in the container.
          authorCellsContainer.removeAllViews()

          // Is -1 when no cell is an author; the loop then adds nothing, so that value is never
          // compared.
          val lastAuthorIndex = itemIO.cells.indexOfLast { it is AuthorsCellView }
          for ((index, item) in itemIO.cells.withIndex()) {
            // Skipped cells still count toward index, so the last author view is found by
            // lastAuthorIndex rather than by the size of getCells().
            val authorCell = item as? AuthorsCellView ?: continue
            // Each author view is inflated without a parent and bound at once with
            // executePendingBindings, so its children show the author's data before their
            // visibility is adjusted below.
            val authorCellBinding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), 2131427411, null, false)
            authorCellBinding.setVariable(15, authorCell)
            authorCellBinding.executePendingBindings()
            val authorCellView: View = authorCellBinding.root
            val authorBio = authorCellView.findViewById<SelectableTextView>(R.id.item_authors_cell_bio)
            val snsGroup = authorCellView.findViewById<FlexboxLayout>(R.id.item_authors_cell_sns_group)
            val divider = authorCellView.findViewById<ImageView>(R.id.cell_divider)
            val addButton = authorCellView.findViewById<Button>(R.id.item_authors_cell_add_button)

            (snsGroup.layoutParams as? RelativeLayout.LayoutParams)?.let {
              // The last author gets the second dimension as its bottom margin and every other
              // author gets the first; layout params of any other type are left unchanged.
              it.bottomMargin = authorCellView.context.resources.getDimensionPixelSize(
                  if (index != lastAuthorIndex) 2131099841
                  else 2131099842)
            }

            divider.visibility = if (index == lastAuthorIndex) GONE else VISIBLE
            addButton.visibility = if (authorCell.isShowAddButton) VISIBLE else GONE
            // The add button's starting visibility comes from isShowAddButton just above; after
            // that, each value from this stream expands or collapses the cell.
            authorCell.showAddButtonObservable()
                .subscribe(AuthorBioVisibilityConsumer(authorBio, item, snsGroup, addButton))
                .addTo(holder.disposeBag)

            authorCellsContainer.addView(authorCellView)
          }
        }
      }
    }
  }

}
