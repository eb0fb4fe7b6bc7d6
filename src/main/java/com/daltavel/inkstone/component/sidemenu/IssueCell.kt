/*
 * Models one issue row. It formats the issue date into day and month texts and marks itself
 * selected when the shared issue relay holds an issue with the same id. On click it publishes its
 * issue both to that relay and to its own issueClicked stream. Injection in init must run before
 * selectedObservable is built, because building it reads the injected manager.
 */
package com.daltavel.inkstone.component.sidemenu

import com.jakewharton.rxrelay2.PublishRelay
import com.daltavel.inkstone.component.cell.BaseDisposableCell
import com.daltavel.inkstone.component.cell.ItemTypes
import com.daltavel.inkstone.manager.ContentManager
import com.daltavel.inkstone.model.IssueInfo
import com.daltavel.inkstone.util.toDayFormattedString
import com.daltavel.inkstone.util.toMonthFormattedString
import com.daltavel.inkstone.util.Optional
import com.daltavel.inkstone.util.applicationComponent
import com.daltavel.inkstone.util.filterNull
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.util.Objects
import javax.inject.Inject

class IssueCell(

        val issueInfo               : IssueInfo,
        override val isSelected     : Boolean,
        val isShowHeader            : Boolean

) : BaseDisposableCell(), IssueCellItem {

    @Inject
    lateinit var contentManager: ContentManager

    private val clickSubject     = PublishRelay.create<IssueInfo>()
    override val issueClicked    : Observable<IssueInfo> = clickSubject
    override val disposeBag     = CompositeDisposable()
    override val spanSize        : Int
        get() = -1
    override fun viewType()        : Int = ItemTypes.footerType
    /**
     * A null date leaves the day and month texts empty, not null.
     */
    override val dateText        = issueInfo.date?.let { it.toDayFormattedString() } ?: ""
    override val monthText       = issueInfo.date?.let { it.toMonthFormattedString() }?.toUpperCase() ?: ""
    override val selectedObservable: Observable<Boolean>

    init {
        // Without this call, contentManager stays uninitialized and the next statement throws.
        applicationComponent.inject(this)
        // Emits true or false for every non-null issue the relay carries, not only when the
        // selection changes.
        selectedObservable = contentManager.issueInfoRelay
                .filterNull<IssueInfo>()
                .map(CurrentIssuePredicate(this))
    }

    override fun click() {
        // The shared relay receives the issue before subscribers of issueClicked are told.
        contentManager.issueInfoRelay.accept(Optional(issueInfo))
        clickSubject.accept(issueInfo)
    }

    override fun itemId(): Int = contentHash()

    /**
     * Both isSelected and isShowHeader are hashed, and itemId reuses this hash, so the same issue
     * gets a different id when either flag differs.
     */
    override fun contentHash(): Int {
        return Objects.hash(viewType(), stableId(), issueInfo, isSelected, isShowHeader)
    }
}
