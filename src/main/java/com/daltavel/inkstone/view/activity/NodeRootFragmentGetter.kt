/*
 * Fetches the node root fragment from the activity's fragment manager by its container id on every
 * call, through the find helper.
 */
package com.daltavel.inkstone.view.activity

import com.daltavel.inkstone.R
import com.daltavel.inkstone.util.find
import com.daltavel.inkstone.view.fragment.NodeRootFragment

class NodeRootFragmentGetter(private val activity: HomeActivity) : () -> NodeRootFragment {
  override fun invoke(): NodeRootFragment {
    return activity.supportFragmentManager.find<NodeRootFragment>(R.id.node_root_fragment)
  }
}
