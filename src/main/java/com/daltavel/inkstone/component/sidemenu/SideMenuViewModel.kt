/*
 * Builds the side menu as a flat list of cells in the cell item store and keeps it in step with an
 * accordion of sections. At construction, initBinding adds one cell per MenuSections entry and
 * wires clicks for those that are CellGroup. toggleSection flips one section, collapses every
 * other expanded section, and inserts or removes the chosen section's child cells directly after
 * it. Each insert or removal is announced on cellItemChange with its store position, so a list can
 * update row by row. Selection, notification changes, archive issue picks, link opens and the
 * menu's open state are exposed as relay-backed observables.
 */
package com.daltavel.inkstone.component.sidemenu

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.daltavel.inkstone.component.BaseCellItemStoreViewModel
import com.daltavel.inkstone.component.articles.cell.InlineNewsletterNodeView
import com.daltavel.inkstone.component.cell.ArticleCellFactory
import com.daltavel.inkstone.component.cell.CellItem
import com.daltavel.inkstone.component.cell.CellItemStoreIO
import com.daltavel.inkstone.settings.UserSettings
import com.daltavel.inkstone.model.IssueInfo
import com.daltavel.inkstone.util.accept
import com.daltavel.inkstone.util.bindTo
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo

class SideMenuViewModel(cellItemsStore: CellItemStoreIO) : BaseCellItemStoreViewModel(cellItemsStore),
    SideMenuViewModelIO {

    /**
     * Resolved on first access, which happens during construction because archiveSubItems reads
     * it.
     */
    internal val userSettings: UserSettings by lazy(SideMenuComponentProvider(this))

    /**
     * The order of this list is the order in which sections are added to the store.
     */
    private val menuSections = listOf(
        MenuSections.Notification(),
        MenuSections.Newsletter(),
        MenuSections.Editions(),
        MenuSections.About(),
        MenuSections.Demo(),
        MenuSections.TermsAndConditions()
    )

    /**
     * Property initializers run in declaration order before the init block, so these lists exist
     * when initBinding attaches them. The notification cell takes the setting's value once, at
     * construction.
     */
    private val archiveSubItems = listOf(ArticleCellFactory.newNotificationCell(true, userSettings.isNotificationEnabled()))
    private val demoSubItems = listOf(ArticleCellFactory.newMenuCell())
    private val newsletterSubItems = listOf(ArticleCellFactory.newSideMenuItemCell(true))
    private val notificationSubItems = listOf(ArticleCellFactory.newSideMenuTitleCell("JWPlayer", true))

    internal val itemDidSelectedRelay: PublishRelay<CellItem> = PublishRelay.create()
    override val itemDidSelected: Observable<CellItem>
        get() = itemDidSelectedRelay

    private val cellItemChangeRelay: PublishRelay<SideMenuCellItemAction> = PublishRelay.create()
    override val cellItemChange: Observable<SideMenuCellItemAction>
        get() = cellItemChangeRelay

    internal val notificationDidChangeRelay: PublishRelay<Boolean> = PublishRelay.create()
    override val notificationDidChange: Observable<Boolean>
        get() = notificationDidChangeRelay

    private val archiveIssueDidSelectRelay: PublishRelay<IssueInfo> = PublishRelay.create()
    override val archiveIssueDidSelect: Observable<IssueInfo>
        get() = archiveIssueDidSelectRelay

    private val snsLinkDidOpenRelay: PublishRelay<String> = PublishRelay.create()
    override val snsLinkDidOpen: Observable<String>
        get() = snsLinkDidOpenRelay

    /**
     * The side menu starts closed; a new subscriber gets the latest open state.
     */
    private val sideMenuOpenStateRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    init {
        initBinding()
    }

    /**
     * Runs from init with super.initBinding first. Notification, Newsletter and Editions get a
     * child list and true as the last argument; every other section gets no children and false.
     */
    override fun initBinding() {
        super.initBinding()
        menuSections.forEach {
            val menuCell = ArticleCellFactory.newSideMenuCell(
                it.titleResId,
                when (it) {
                    is MenuSections.Notification -> archiveSubItems
                    is MenuSections.Newsletter -> demoSubItems
                    is MenuSections.Editions -> newsletterSubItems
                    else -> listOf()
                },
                it.trackerResId,
                when (it) {
                    is MenuSections.TermsAndConditions,
                    is MenuSections.Demo,
                    is MenuSections.About -> false
                    else -> true
                }
            )
            _cellItemsStore.addCellItem(menuCell)
            // Only CellGroup cells get a click subscription, and none when clickObservable is
            // null. The subscription is disposed with the cell's disposeBag.
            if (menuCell is CellGroup) {
                menuCell.clickObservable
                    ?.subscribe(SectionSelectConsumer(this))
                    ?.addTo(menuCell.disposeBag)
            }
        }
    }

    /**
     * Only items that are InlineNewsletterNodeView get a tap; any other cell in demoSubItems is
     * skipped.
     */
    override fun resetNewsletter() {
        demoSubItems.forEach { cellItem ->
            (cellItem as? InlineNewsletterNodeView)?.tapRelay?.accept()
        }
    }

    override fun openSideMenu(isOpen: Boolean) {
        sideMenuOpenStateRelay.accept(isOpen)
    }

    override fun sideMenuOpenState(): Observable<Boolean> = sideMenuOpenStateRelay

    override fun facebookIconClick(): Observable<CellItem> = itemDidSelected

    override fun twitterIconClick(): Observable<Boolean> = notificationDidChange

    override fun pageIndexChange(): Observable<IssueInfo> = archiveIssueDidSelect

    override fun openSNSLink(url: String) {
        snsLinkDidOpenRelay.accept(url)
    }

    /**
     * The rows' entrance is the fragment's own animation; nothing here follows it.
     */
    override fun recyclerViewDidShow() {
    }

    /**
     * Removes children from the last one backwards, so each emitted position is still valid when
     * applied: a section at 2 with three children emits RemoveCell(5), then 4, then 3. The
     * section's own index is read once, which holds because only cells after it are removed.
     */
    private fun removeSectionSubItem(section: CellGroup) {
        var index = _cellItemsStore.cellItems.indexOf(section)

        section.cellItems.indices.reversed().forEach {
            _cellItemsStore.removeCellItem(section.cellItems[it])
            cellItemChangeRelay.accept(SideMenuCellItemAction.RemoveCell(index + it + 1))
        }

    }

    /**
     * index counts only CellGroup cells, not store positions, and an out-of-range index is
     * ignored. With openOnly, a section that is already expanded is left unchanged and nothing is
     * emitted.
     */
    override fun toggleSection(index: Int, openOnly: Boolean) {

        val sections = _cellItemsStore.cellItems.filterIsInstance<CellGroup>()

        if (index !in sections.indices) return

        val section = sections[index]

        if (openOnly && section.expandedState.value == true) return

        // The selection is published before the state flips, so it is sent on a collapse as well
        // as on an expand.
        itemDidSelectedRelay.accept(section)
        section.expandedState.accept(!section.expandedState.value!!)

        // Collapase all other categories
        val otherSections = _cellItemsStore
            .cellItems
            .filterNot { it == section }
            .filterIsInstance<CellGroup>()

        // Other sections are collapsed and emptied before the chosen section's children are added.
        // This way, indexOf in addSectionSubItem sees positions with those children already gone.
        // Otherwise, an expanded section above with two children would shift every insert by two.
        otherSections.filter { it.expandedState.value }.forEach {
            // collapse
            it.expandedState.accept(false)
            removeSectionSubItem(it)
        }

        if (section.expandedState.value) {
            addSectionSubItem(section)
        } else {
            removeSectionSubItem(section)
        }
    }

    /**
     * Inserts children in order right after the section. For a section at 1 with two children, it
     * inserts at 2 and then 3, emitting AddCell after each insert.
     */
    private fun addSectionSubItem(section: CellGroup) {

        var index = _cellItemsStore.cellItems.indexOf(section)

        section.cellItems.indices.forEach {

            var pos = index + it + 1

            _cellItemsStore.insertCellItem(section.cellItems[it], pos)

            // NotificationToggle and SideMenuModel children get their events wired, with each
            // subscription added to the child's own disposeBag. The toggle consumer receives the
            // section's store position.
            when (section.cellItems[it]) {

                is NotificationToggle ->
                    (section.cellItems[it] as NotificationToggle)
                        .toggleObservable2
                        .subscribe(SideMenuToggleConsumer(this, index))
                        .addTo((section.cellItems[it] as NotificationToggle).disposeBag)

                is SideMenuModel ->

                    (section.cellItems[it] as SideMenuModel)
                        .issueSelected
                        .bindTo(archiveIssueDidSelectRelay)
                        .addTo((section.cellItems[it] as SideMenuModel).disposeBag)
            }
            // This is a separate when, so a child that is also a SideMenuItem is wired here too. A
            // null toggleObservable gets no subscription.
            when (section.cellItems[it]) {
                is SideMenuItem ->
                    (section.cellItems[it] as SideMenuItem)
                        .toggleObservable
                        ?.subscribe(SideMenuEventConsumer(this, index))
                        ?.addTo((section.cellItems[it] as SideMenuItem).disposeBag)
            }
            cellItemChangeRelay.accept(SideMenuCellItemAction.AddCell(pos))
        }
    }

    // Each section carries its title string resource and its tracking string resource
    sealed class MenuSections(val titleResId: Int, val trackerResId: Int?) {
        class Notification : MenuSections(2131690733, 2131689615)
        class Newsletter : MenuSections(2131690732, 2131689614)
        class Editions : MenuSections(2131690731, 2131689611)
        class About : MenuSections(2131690729, 2131689610)
        class Demo : MenuSections(2131690735, 2131689620)
        class TermsAndConditions : MenuSections(2131690734, 2131689618)
    }

}
