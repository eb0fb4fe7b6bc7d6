package com.daltavel.inkstone.component.sidemenu

import com.daltavel.inkstone.tracker.TrackEvent
import com.daltavel.inkstone.util.app
import io.reactivex.functions.Consumer

internal class SectionSelectConsumer(private val viewModel: SideMenuViewModel) : Consumer<CellGroup> {

    override fun accept(item: CellGroup) {
        // The index is counted among the section cells only
        val sections = viewModel._cellItemsStore.cellItems
            .filterIsInstance<CellGroup>()
        // If the item is not among the section cells, indexOf gives -1 and that value is passed to
        // toggleSection, which ignores it.
        viewModel.toggleSection(sections.indexOf(item), false)
        // Only sections with a header string resource send an analytics event.
        item.headerPosition?.let { section ->
            viewModel.app().analyticsTracker.gaTrackEvent(TrackEvent.SideMenu.SectionTrackingEvent(viewModel.app().getString(section)))
        }
    }
}
