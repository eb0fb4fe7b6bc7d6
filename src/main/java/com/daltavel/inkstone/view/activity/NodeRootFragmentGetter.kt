package com.daltavel.inkstone.view.activity

import com.daltavel.inkstone.R
import com.daltavel.inkstone.util.findFragment
import com.daltavel.inkstone.view.fragment.NodeRootFragment

class NodeRootFragmentGetter(private val activity: HomeActivity) : () -> NodeRootFragment {
  override fun invoke(): NodeRootFragment {
    // The cast throws unless the fragment under node_root_fragment is a NodeRootFragment.
    return activity.supportFragmentManager.findFragment(R.id.node_root_fragment) as NodeRootFragment
  }
}
