/*
 * Each invocation inflates layoutId into a new data binding without attaching it to parent and
 * sets viewModel on it before returning it. Passing parent with attachToRoot false still lets the
 * inflated root take its layout params from parent.
 */
package com.daltavel.inkstone.util

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.annotation.LayoutRes
import android.view.LayoutInflater
import android.view.ViewGroup
import com.daltavel.inkstone.component.articles.ArticleNodeView

internal class ViewBindingFactory(private val inflater: LayoutInflater,
                                 @LayoutRes private val layoutId: Int,
                                 private val parent: ViewGroup,
                                 private val viewModel: ArticleNodeView) : () -> ViewDataBinding {
    override fun invoke(): ViewDataBinding {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, parent, false)
        // binding variable id 1 holds the view model
        binding.setVariable(1, viewModel)
        return binding
    }
}
