/*
 * Wraps a data-binding object as a RecyclerView view holder whose item view is the binding's root,
 * and carries optional lifecycle callbacks that other code may set.
 */
package com.daltavel.inkstone.binding

import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import com.daltavel.inkstone.component.DisposableIO
import io.reactivex.disposables.CompositeDisposable

class BindingViewHolder<out T : ViewDataBinding>(
    val binding: T
) : RecyclerView.ViewHolder(binding.root), DisposableIO {
    /**
     * Overrides the disposeBag member declared by DisposableIO; one bag per holder.
     */
    override val disposeBag = CompositeDisposable()

    var bindCallback: (() -> Unit)? = null
    var recycleCallback: (() -> Unit)? = null
    var attachCallback: (() -> Unit)? = null
    var detachCallback: (() -> Unit)? = null
}
