/*
 * Binds a node meta cell for an ArticleInfoView. It finds the bio, the detail layout and the add
 * button, and sets the button's visibility from isShowAddButton. An AuthorDetailVisibilityConsumer
 * is subscribed to addButtonObservable, so each value shows or hides the bio and detail and
 * rotates the button. The subscription is held in the holder's dispose bag.
 */
package com.daltavel.inkstone.component.cell

import android.databinding.ViewDataBinding
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import com.daltavel.inkstone.R
import com.daltavel.inkstone.binding.BindingViewHolder
import com.daltavel.inkstone.component.ViewModelIO
import com.daltavel.inkstone.component.articles.ArticleInfoView
import com.daltavel.inkstone.view.widget.SelectableTextView
import io.reactivex.rxkotlin.addTo

class NodeMetaCell(layoutId: Int,
                   clickId: Int?,
                   variableId: Int): BaseCellRenderer(layoutId, clickId, variableId) {

    override fun bindViewHolder(viewHolder: BindingViewHolder<out ViewDataBinding>, itemIO: CellItem, viewModelIO: ViewModelIO?) {
        super.bindViewHolder(viewHolder, itemIO, viewModelIO)
        if (itemIO is ArticleInfoView) {
            val view = viewHolder.binding.root
            val authorBio = view.findViewById<SelectableTextView>(R.id.node_meta_cell_bio)
            val authorDetail = view.findViewById<RelativeLayout>(R.id.node_meta_cell_detail)
            val addButton = view.findViewById<Button>(R.id.node_meta_cell_add_button)
            addButton.visibility = if (itemIO.isShowAddButton) View.VISIBLE else View.GONE
            // The item itself is passed in so that the consumer can check the author email on
            // every emission.
            itemIO.addButtonObservable
                    .subscribe(AuthorDetailVisibilityConsumer(authorBio, itemIO, authorDetail, addButton))
                    .addTo(viewHolder.disposeBag)
        }
    }
}
