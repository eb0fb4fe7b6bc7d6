/*
 * Reacts to the home drawer's events: any state change hides the keyboard if a text field has
 * focus, closing hides the node list, and opening shows the list and records a tracking event.
 */
package com.daltavel.inkstone.view.activity

import android.support.v4.widget.DrawerLayout
import android.view.View
import android.widget.EditText
import com.daltavel.inkstone.tracker.DrawerClosedEvent
import com.daltavel.inkstone.tracker.DrawerOpenedEvent
import com.daltavel.inkstone.util.KeyboardUtils
import com.daltavel.inkstone.util.app

class HomeDrawerListener(private val activity: HomeActivity) : DrawerLayout.DrawerListener {
  override fun onDrawerStateChanged(newState: Int) {
    activity.currentFocus?.let { focusedView ->
      (focusedView as? EditText)?.apply { KeyboardUtils.hideKeyboard(this) }
    }
  }

  override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

  }

  override fun onDrawerClosed(drawerView: View) {
    activity.nodeRootFragment.recyclerViewHide()
    // A close the presenter flags as system-driven only expands the toolbar; any other close is
    // counted as a user action and tracked.
    if (activity.homePresenter.isDrawerClosedBySystem) {
      activity.homePresenter.expandToolBar()
    } else {
      app.tracker().gaTrackEvent(DrawerClosedEvent())
    }
  }

  override fun onDrawerOpened(drawerView: View) {
    activity.nodeRootFragment.recyclerViewShow()
    app.tracker().gaTrackEvent(DrawerOpenedEvent())
  }
}
