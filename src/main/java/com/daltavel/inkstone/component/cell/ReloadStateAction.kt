/*
 * Each time it is invoked, subscribes the reload button's animation to a LoadingNode's loading
 * stream and adds the subscription to the holder's disposeBag.
 */
package com.daltavel.inkstone.component.cell

import android.databinding.ViewDataBinding
import com.daltavel.inkstone.binding.BindingViewHolder
import com.daltavel.inkstone.component.articles.LoadingNode
import com.daltavel.inkstone.view.widget.DataLoadStateView
import io.reactivex.rxkotlin.addTo

internal class ReloadStateAction(private val item: CellItem,
                                 val view: DataLoadStateView,
                                 private val holder: BindingViewHolder<out ViewDataBinding>)
    : () -> Unit {

    /**
     * Called as the holder's bindCallback. Each call makes a new subscription in disposeBag.
     */
    override fun invoke() {
        reload()
    }

    fun reload() {
        // distinctUntilChanged drops repeats, so loading values true, true, false start the
        // animation once and then stop it.
        val disposable = (item as LoadingNode).loading.distinctUntilChanged().subscribe(ReloadStateObserver<Boolean>(this))
        disposable.addTo(holder.disposeBag)
    }
}
