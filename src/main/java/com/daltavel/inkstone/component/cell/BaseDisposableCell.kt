/*
 * Base for cell items that are also data-binding observables; each instance creates its own
 * CompositeDisposable the first time disposeBag is read.
 */
package com.daltavel.inkstone.component.cell

import android.databinding.BaseObservable
import io.reactivex.disposables.CompositeDisposable

abstract class BaseDisposableCell: BaseObservable(), CellItem {

    override fun stableId(): Long  = super.stableId()

    override fun clearDisposable() = super.clearDisposable()

    override val disposeBag: CompositeDisposable by lazy(SubjectFactory)

}
