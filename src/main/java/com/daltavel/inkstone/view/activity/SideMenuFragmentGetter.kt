/*
 * Fetches the side menu fragment from the activity's fragment manager by its container id on every
 * call, through the find helper.
 */
package com.daltavel.inkstone.view.activity

import com.daltavel.inkstone.R
import com.daltavel.inkstone.util.find
import com.daltavel.inkstone.view.fragment.SideMenuFragment

class SideMenuFragmentGetter(private val activity: HomeActivity) : () -> SideMenuFragment {
  override fun invoke(): SideMenuFragment {
    return activity.supportFragmentManager.find<SideMenuFragment>(R.id.side_menu_fragment)
  }
}
