/*
 * Looks up the activity's drawer layout by its view id on every call.
 */
package com.daltavel.inkstone.view.activity

import android.support.v4.widget.DrawerLayout
import com.daltavel.inkstone.R

class DrawerLayoutGetter(private val activity: HomeActivity) : () -> DrawerLayout {
  override fun invoke(): DrawerLayout = activity.findViewById(R.id.drawer_layout)
}
