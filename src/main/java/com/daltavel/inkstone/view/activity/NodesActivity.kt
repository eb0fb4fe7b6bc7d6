/*
 * Hosts a NodeRootFragment, looked up lazily by its container id, and gives it first claim on the
 * back button. The activity's own back handling runs only when the fragment's onBackPressed
 * returns true.
 */
package com.daltavel.inkstone.view.activity

import com.daltavel.inkstone.R
import com.daltavel.inkstone.util.find
import com.daltavel.inkstone.view.fragment.NodeRootFragment

class NodesActivity : BaseActivity(R.layout.activity_nodes) {
    private val _nodeRootFragment by lazy {
        supportFragmentManager.find<NodeRootFragment>(R.id.activity_node_containers_nodeRootFragment)
    }

    override fun onBackPressed() {
        if (_nodeRootFragment.onBackPressed()) super.onBackPressed()
    }
}
