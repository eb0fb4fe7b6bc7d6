/*
 * Binds an author cell. When the item is an AuthorsCellView, it finds the bio text, the social
 * link group and the add button in the bound layout, and sets the button's first visibility from
 * the item. It then subscribes an AuthorBioVisibilityConsumer2 to the item's add-button stream, so
 * every emitted value sets the bio, the group and the button label.
 */
package com.daltavel.inkstone.component.cell

import android.databinding.ViewDataBinding
import android.view.View
import android.widget.Button
import com.google.android.flexbox.FlexboxLayout
import com.daltavel.inkstone.R
import com.daltavel.inkstone.binding.BindingViewHolder
import com.daltavel.inkstone.component.ViewModelIO
import com.daltavel.inkstone.component.articles.AuthorsCellView
import com.daltavel.inkstone.view.widget.SelectableTextView
import io.reactivex.rxkotlin.addTo

class ArticleAuthorCell(layoutId: Int,
                        clickId: Int?,
                        variableId: Int): BaseCellRenderer(layoutId, clickId, variableId) {

    override fun bindViewHolder(viewHolder: BindingViewHolder<out ViewDataBinding>, itemIO: CellItem, viewModelIO: ViewModelIO?) {
        super.bindViewHolder(viewHolder, itemIO, viewModelIO)
        // Other item types get only the base binding.
        if (itemIO is AuthorsCellView) {
            val itemView = viewHolder.binding.root
            val authorBio = itemView.findViewById<SelectableTextView>(R.id.item_authors_cell_bio)
            val snsGroup = itemView.findViewById<FlexboxLayout>(R.id.item_authors_cell_sns_group)
            val addButton = itemView.findViewById<Button>(R.id.item_authors_cell_add_button)

            addButton.visibility = if (itemIO.isShowAddButton) View.VISIBLE else View.GONE

            // The subscription goes into the holder's dispose bag, so it lasts only until that bag
            // is cleared. Without this, each rebind of a reused holder would leave an older
            // subscription writing into these same views.
            itemIO.showAddButtonObservable()
                    .subscribe(AuthorBioVisibilityConsumer2(authorBio, snsGroup, addButton))
                    .addTo(viewHolder.disposeBag)
        }
    }
}
