package com.daltavel.inkstone.component.sidemenu

import com.daltavel.inkstone.tracker.TrackEvent
import com.daltavel.inkstone.util.app
import io.reactivex.functions.Consumer

internal class SectionSelectConsumer(private val viewModel: SideMenuViewModel) : Consumer<SideMenuSectionCellViewModelIO> {

    override fun accept(item: SideMenuSectionCellViewModelIO) {
        // The index is counted among the section cells only
        val sections = viewModel.sectionDataSource.cellViewModels
            .filter { it is SideMenuSectionCellViewModelIO }
            .map { it as SideMenuSectionCellViewModelIO }
        // If the item is not among the section cells, indexOf gives -1 and that value is passed to
        // selectSection.
        viewModel.selectSection(sections.indexOf(item))
        // Only sections with a header string resource send an analytics event.
        item.headerPosition?.let { section ->
            viewModel.app().analyticsTracker().track(TrackEvent.SideMenu.SectionTrackingEvent(viewModel.app().getString(section)))
        }
    }
}
