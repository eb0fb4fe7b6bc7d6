/*
 * Opens or closes the activity's start-side drawer to match each emitted flag; start is the left
 * in left-to-right layouts.
 */
package com.daltavel.inkstone.view.activity

import android.support.v4.view.GravityCompat
import io.reactivex.functions.Consumer

class DrawerOpenObserver(private val activity: HomeActivity) : Consumer<Boolean> {
  override fun accept(isOpen: Boolean) {
    if (isOpen) {
      activity.drawerLayout.openDrawer(GravityCompat.START)
    } else {
      activity.drawerLayout.closeDrawer(GravityCompat.START)
    }
  }
}
