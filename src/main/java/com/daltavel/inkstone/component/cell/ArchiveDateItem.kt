/*
 * Binds an archive date cell. After the base binding, an IssueCellItem gets its brackets and month
 * label driven by its selectedObservable through an ArchiveBracketBinder, and the subscription is
 * kept in the holder's disposeBag.
 */
package com.daltavel.inkstone.component.cell

import android.databinding.ViewDataBinding
import android.widget.TextView
import com.daltavel.inkstone.R
import com.daltavel.inkstone.binding.BindingViewHolder
import com.daltavel.inkstone.component.ViewModelIO
import com.daltavel.inkstone.component.sidemenu.IssueCellItem
import com.daltavel.inkstone.view.widget.BracketView
import io.reactivex.rxkotlin.addTo

class ArchiveDateItem(layoutId: Int,
                      dataId: Int?, viewName: Int)
    : BaseCellRenderer(layoutId, dataId, viewName) {

    override fun bindViewHolder(holder: BindingViewHolder<out ViewDataBinding>,
                                itemIO: CellItem,
                                viewModel: ViewModelIO?) {
        super.bindViewHolder(holder, itemIO, viewModel)

        // Other item types get only the base binding, and this check also keeps the binder's
        // IssueCellItem cast from failing.
        if (itemIO is IssueCellItem) {
            val view = holder.binding.root
            val leftBracket = view.findViewById<BracketView>(R.id.item_side_menu_cell_archive_date_bracket_open)
            val rightBracket = view.findViewById<BracketView>(R.id.item_side_menu_cell_archive_date_bracket_close)
            val monthTextView = view.findViewById<TextView>(R.id.item_side_menu_archive_date_cell_month)

            val binder = ArchiveBracketBinder<Boolean>(leftBracket, rightBracket, monthTextView, itemIO)
            val disposable = itemIO.selectedObservable.subscribe(binder)
            // Adding to the holder's disposeBag ties this subscription's lifetime to that bag, and
            // each bind adds one more.
            disposable.addTo(holder.disposeBag)
        }


    }

}
