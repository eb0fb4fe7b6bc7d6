/*
 * Binds a SideMenuModel cell by configuring its horizontal archive RecyclerView and wiring two
 * streams to it. The model's cellItems stream feeds ArchiveListConsumer with the view model;
 * through switchMap, each new list restarts tracking of selectedIndex, and ArchiveScrollListener
 * turns each distinct index into a scroll and the left overlay's visibility. Setup repeats on
 * every bind, so state an earlier bind left on the reused view is reset first.
 */
package com.daltavel.inkstone.component.cell

import android.databinding.ViewDataBinding
import android.support.v7.widget.LinearLayoutManager
import android.view.Gravity
import android.view.View
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.daltavel.inkstone.R
import com.daltavel.inkstone.binding.BindingViewHolder
import com.daltavel.inkstone.component.ViewModelIO
import com.daltavel.inkstone.component.sidemenu.SideMenuModel
import com.daltavel.inkstone.util.deviceWidth
import com.daltavel.inkstone.util.runNewThreadToUi
import com.daltavel.inkstone.view.layoutmanager.WrapContentLinearLayoutManager
import com.daltavel.inkstone.view.recyclerview.HorizontalSpacingDecoration
import com.daltavel.inkstone.view.recyclerview.SideMenuArchiveRecyclerView
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

class SideMenuCellAdapter(rid: Int,
                          aid: Int?,
                          cid: Int) : BaseCellRenderer(rid, aid, cid) {

    override fun bindViewHolder(holder: BindingViewHolder<out ViewDataBinding>, itemIO: CellItem, viewModel: ViewModelIO?) {
        super.bindViewHolder(holder, itemIO, viewModel)

        // Other items keep only the base renderer's binding.
        if (itemIO !is SideMenuModel) return

        val view = holder.binding.root
        val recyclerView = view.findViewById<SideMenuArchiveRecyclerView>(R.id.item_side_menu_archive_cell_recyclerview)
        val leftOverlay = view.findViewById<View>(R.id.item_side_menu_archive_cell_left_overlay)
        // Starts hidden on every bind; ArchiveScrollListener shows it once an index above 0
        // arrives.
        leftOverlay.visibility = View.GONE

        val resources = recyclerView.context.resources
        // E.g. a 1080 px device width and a 120 px dimension give 960, passed as the spacing after
        // the last item.
        val listItemWidth = deviceWidth().toInt() - resources.getDimensionPixelSize(2131100115)
        val horizontalSpacingDecoration = HorizontalSpacingDecoration(lastItemRight = listItemWidth)
        val snapHelper = GravitySnapHelper(Gravity.START)
        // A SnapHelper throws if the view already has a fling listener, as one left by an earlier
        // bind's snap helper would.
        recyclerView.onFlingListener = null
        snapHelper.attachToRecyclerView(recyclerView)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = WrapContentLinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        OverScrollDecoratorHelper.setUpOverScroll(recyclerView, 1)
        // Walks backwards so removals don't shift indices still to visit, dropping spacing
        // decorations from earlier binds so only one applies.
        for (i in recyclerView.itemDecorationCount - 1 downTo 0) {
            val decoration = recyclerView.getItemDecorationAt(i)
            if (decoration is HorizontalSpacingDecoration) recyclerView.removeItemDecoration(decoration)
        }
        recyclerView.addItemDecoration(horizontalSpacingDecoration)

        // RxJava 2 never emits null, so the nullable list type of cellItems is dropped here.
        @Suppress("UNCHECKED_CAST")
        val cellItems = itemIO.cellItems as Observable<List<CellItem>>

        // Both subscriptions go into the holder's disposeBag, scoping them to this holder.
        cellItems
                .runNewThreadToUi()
                .subscribe(ArchiveListConsumer<List<CellItem>>(viewModel, recyclerView))
                .addTo(holder.disposeBag)

        val scrollPositionObservable = itemIO.selectedIndex.share()

        // distinctUntilChanged sits after switchMap, so if index 2 arrives, then a new list, then
        // 2 again, the second 2 is dropped and no scroll repeats.
        val scrollPositionDisposable = cellItems
                .switchMap(ConstantObservableFunction<List<CellItem>, Int>(scrollPositionObservable))
                .distinctUntilChanged()
                .runNewThreadToUi()
                .subscribe(ArchiveScrollListener(recyclerView, resources, leftOverlay))
        scrollPositionDisposable.addTo(holder.disposeBag)
    }
}
