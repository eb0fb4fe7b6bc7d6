/*
 * Gets the opinion node content view model scoped to the given fragment itself, not its activity,
 * so each fragment keeps its own instance. The factory builds it only when it is absent.
 */
package com.daltavel.inkstone.view.fragment

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProviders
import android.support.v4.app.Fragment
import com.daltavel.inkstone.component.articles.opinionNode.OpinionNodeContentViewModel

class OpinionNodeViewModelProvider(private val fragment: Fragment,
                                   val contentFragment: OpinionOverlayFragment) : () -> OpinionNodeContentViewModel {

    override fun invoke(): OpinionNodeContentViewModel = ViewModelProviders.of(fragment, OpinionNodeViewModelFactory(this))
            .get(OpinionNodeContentViewModel::class.java)

}
