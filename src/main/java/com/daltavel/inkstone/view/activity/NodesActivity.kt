package com.daltavel.inkstone.view.activity

import com.daltavel.inkstone.R
import com.daltavel.inkstone.util.findFragment
import com.daltavel.inkstone.view.fragment.NodeRootFragment

class NodesActivity : BaseActivity(R.layout.activity_nodes) {
    private val _nodeRootFragment by lazy {
        findFragment<NodeRootFragment>(supportFragmentManager, R.id.activity_node_containers_nodeRootFragment)
    }

    override fun onBackPressed() {
        // Default back handling runs only when the root fragment returns true.
        if (_nodeRootFragment.onBackPressed()) super.onBackPressed()
    }
}
