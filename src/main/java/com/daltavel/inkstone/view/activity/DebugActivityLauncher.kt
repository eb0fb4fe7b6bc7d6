/*
 * Each emitted Unit starts the debug screen for a result, tagged with the base request code that
 * comes back with that result.
 */
package com.daltavel.inkstone.view.activity

import android.content.Intent
import com.daltavel.inkstone.config.RequestCodes
import io.reactivex.functions.Consumer

class DebugActivityLauncher(private val activity: HomeActivity) : Consumer<Unit> {
  override fun accept(t1: Unit) {
    val intent = Intent(activity, DebugActivity::class.java)
    activity.startActivityForResult(intent, RequestCodes.baseRequestCode)
  }
}
