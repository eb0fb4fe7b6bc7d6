/*
 * Renders a two-tab translation widget in which each tab stands for one section of a
 * TranslationWidgetContract item. The container below the tabs is rebuilt from the chosen
 * section's text widgets. bindViewHolder sizes and labels the tabs, fills the container with the
 * selected section, and wires radio-button check changes and actionRelay events to content and tab
 * updates. populateTabContent clears the container and hands each decorated widget to addTextNode,
 * which inflates, binds and restyles a text node view. selectedIndex lives on the renderer and is
 * read on every bind.
 */
package com.daltavel.inkstone.component.cell

import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.AppCompatRadioButton
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.jakewharton.rxbinding2.widget.checkedChanges
import com.daltavel.inkstone.R
import com.daltavel.inkstone.binding.BindingViewHolder
import com.daltavel.inkstone.component.ViewModelIO
import com.daltavel.inkstone.component.articles.detail.ContentDecorationProvider
import com.daltavel.inkstone.component.articles.detail.TranslationWidgetContract
import com.daltavel.inkstone.util.dpToPx
import com.daltavel.inkstone.view.widget.SelectableTextView
import org.jetbrains.anko.dimen
import org.jetbrains.anko.backgroundColor
import io.reactivex.rxkotlin.addTo

class TabbedCell(layoutId: Int, dataId: Int?, variableId: Int) : BaseCellRenderer(layoutId, dataId, variableId) {

    /**
     * Section shown by the left tab on bind, starting at 0. As a var on the renderer rather than
     * the holder, its value is shared by every holder this renderer binds.
     */
    internal var selectedIndex = 0

    /**
     * Fixed section index for the right tab. It is only used after the check that sections holds
     * at least two entries.
     */
    internal val rightTabIndex = 1

    override fun bindViewHolder(holder: BindingViewHolder<out ViewDataBinding>, itemIO: CellItem, viewModel: ViewModelIO?) {
        super.bindViewHolder(holder, itemIO, viewModel)

        // clearDisposable is called before the type check, so it runs for every item, including
        // those that return early.
        holder.clearDisposable()

        if (itemIO !is TranslationWidgetContract) return

        val itemView = holder.binding.root
        itemView.apply {
            val context = this.context
            val itemWidth = itemIO.run {
                // Compact layouts subtract two dimension resources plus 21dp from screenWidth, and
                // other layouts subtract two different dimension resources. For example, a 1080px
                // width minus 40px and 40px gives 1000px, so tabWidth becomes 500.
                if (isCompact) screenWidth - context.dimen(2131100264) - context.dimen(2131100265) - 21.dpToPx()
                else screenWidth - context.dimen(2131100327) - context.dimen(2131100328)
            }
            // Each tab gets half of the available width
            val tabWidth = (itemWidth / 2f).toInt()
            val leftTab = itemView.findViewById<AppCompatRadioButton>(R.id.tab_left)
            val rightTab = itemView.findViewById<AppCompatRadioButton>(R.id.tab_right)
            val descriptionContainer = itemView.findViewById<LinearLayout>(R.id.translation_content_container)
            leftTab.apply {
                maxWidth = tabWidth
                // Labels come from the section keys, so sections must be non-empty and
                // selectedIndex must be within range, or the lookup throws.
                text = itemIO.sections[selectedIndex].key
                isChecked = true
            }
            // The container shows the selected section at once, before any check change arrives.
            populateTabContent(selectedIndex, itemIO, descriptionContainer)
            // The filtered, mapped check changes reach DescriptionLayoutUpdater. The subscription
            // joins holder.disposeBag with the right tab and actionRelay subscriptions.
            leftTab.checkedChanges()
                    .filter(IdentityBooleanFilter)
                    .map(HeightMapper(this@TabbedCell))
                    .subscribe(DescriptionLayoutUpdater(this@TabbedCell, itemIO, descriptionContainer))
                    .addTo(holder.disposeBag)

            // With a single section the right tab is hidden and never subscribed, so rightTabIndex
            // is never looked up out of range.
            if (itemIO.sections.size > 1) {
                rightTab.apply {
                    // This is set again because a recycled view from a single-section item may
                    // still be GONE from the else branch.
                    rightTab.visibility = View.VISIBLE
                    maxWidth = tabWidth
                    text = itemIO.sections[rightTabIndex].key
                    // Unchecked so that only the left tab starts selected.
                    isChecked = false
                }
                // Only true check events pass BooleanTruthFilter. MarginMapper maps each one to an
                // Int that TabContentConsumer passes to populateTabContent as the section index.
                rightTab.checkedChanges().filter(BooleanTruthFilter).map(MarginMapper(this@TabbedCell)).subscribe(TabContentConsumer(this@TabbedCell, itemIO, descriptionContainer)).addTo(holder.disposeBag)
            } else {
                rightTab.visibility = View.GONE
            }

            // Every actionRelay emission checks the left tab again through LeftTabChecker.
            itemIO.actionRelay.subscribe(LeftTabChecker(leftTab)).addTo(holder.disposeBag)
        }
    }

    /**
     * Clearing first makes each call replace the container's content instead of appending to it.
     * sectionIndex must be a valid index into sections.
     */
    internal fun populateTabContent(sectionIndex: Int, itemIO: TranslationWidgetContract, container: ViewGroup) {
        container.removeAllViews()
        val tabLeftNodes = itemIO.sections[sectionIndex].widgets
        // Only text node widgets are added to the container
        for ((i, it) in tabLeftNodes.withIndex()) {
            (it as? ContentDecorationProvider)?.run {
                val dbinding = container.context
                // isLast compares against the full widget list, so if the final widget is not a
                // ContentDecorationProvider, no added view gets the zero bottom margin.
                addTextNode(dbinding, 2131427446, 32, it, i == tabLeftNodes.size - 1, container)
            }
        }
    }

    /**
     * Inflates layoutId with data binding without attaching it to a parent, then binds item to
     * variableId. The bindings run at once so the text view is filled before it is restyled and
     * added to descriptionContainer.
     */
    private fun addTextNode(context: Context, layoutId: Int, variableId: Int, item: CellItem, isLast: Boolean, descriptionContainer: ViewGroup) {
        val inflater = LayoutInflater.from(context)
        val textCellViewBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, null, false)
        textCellViewBinding.setVariable(variableId, item)
        textCellViewBinding.executePendingBindings()

        val view = textCellViewBinding.root
        val content = view.findViewById<SelectableTextView>(R.id.item_text_node_text)

        (item as? ContentDecorationProvider)?.get()?.let { decoration ->
            content.textSize = decoration.textSize
            content.typeface = decoration.typeFace
            (content.layoutParams as? RelativeLayout.LayoutParams)?.let {
                // The last node drops its bottom margin. For example, three decorated nodes with
                // bottomMargin 16 get 16, 16 and 0.
                it.bottomMargin = if (isLast) 0 else decoration.bottomMargin
                it.leftMargin = 0
                it.rightMargin = 0
            }
            // A colour of 0 is fully transparent. The background and padding are reset only when a
            // decoration is present, so undecorated items keep the layout's own values.
            view.backgroundColor = 0
            view.setPadding(0, 0, 0, 0)
        }

        descriptionContainer.addView(view)
    }
}
