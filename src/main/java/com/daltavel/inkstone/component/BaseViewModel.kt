/*
 * Base for view models: subscriptions collect in one lazily created CompositeDisposable, which
 * onCleared logs and then empties through clearDisposable; initBinding is an empty hook subclasses
 * may override.
 */
package com.daltavel.inkstone.component

import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

abstract class BaseViewModel : ViewModel(), ViewModelIO, DisposableIO, LifecycleObserver {
    override val disposeBag: CompositeDisposable by lazy { CompositeDisposable() }

    override fun onCleared() {
        super.onCleared()
        timber.log.Timber.d("${javaClass.name} - dispose with subs count: ${disposeBag.size()}")
        clearDisposable()
    }

    protected open fun initBinding() {}
}
