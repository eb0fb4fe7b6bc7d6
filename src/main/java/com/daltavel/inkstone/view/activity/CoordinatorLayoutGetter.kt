/*
 * Finds the coordinator layout in the activity on each call; the cast throws if the view is
 * missing or another type.
 */
package com.daltavel.inkstone.view.activity

import android.support.design.widget.CoordinatorLayout
import android.view.View
import com.daltavel.inkstone.R

class CoordinatorLayoutGetter(private val activity: HomeActivity) : () -> CoordinatorLayout {
  override fun invoke(): CoordinatorLayout = activity.findViewById<View>(R.id.coordinator_layout) as CoordinatorLayout
}
