/*
 * Applies each emitted flag to the activity's drawer: true keeps it locked closed, false lets the
 * user open it again.
 */
package com.daltavel.inkstone.view.activity

import android.support.v4.widget.DrawerLayout
import io.reactivex.functions.Consumer

class DrawerLockObserver(private val activity: HomeActivity) : Consumer<Boolean> {
  override fun accept(isLocked: Boolean) {
    activity.drawerLayout.setDrawerLockMode(if (isLocked) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED)
  }
}
