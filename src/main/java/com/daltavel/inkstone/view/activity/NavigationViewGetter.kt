/*
 * Looks up the activity's navigation view by its view id on every call.
 */
package com.daltavel.inkstone.view.activity

import android.support.design.widget.NavigationView
import com.daltavel.inkstone.R

class NavigationViewGetter(private val activity: HomeActivity) : () -> NavigationView {
  override fun invoke(): NavigationView = activity.findViewById(R.id.nav_view)
}
