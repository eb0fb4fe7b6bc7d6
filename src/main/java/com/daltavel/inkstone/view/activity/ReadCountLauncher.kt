/*
 * Opens the read count screen for each emitted list of node ids, adding the presenter's current
 * page index and the ids as intent extras.
 */
package com.daltavel.inkstone.view.activity

import android.content.Intent
import com.daltavel.inkstone.config.ExtraKeys
import io.reactivex.functions.Consumer

class ReadCountLauncher(private val activity: HomeActivity) : Consumer<List<String>> {
  override fun accept(list: List<String>) {
    val intent = Intent(activity, ReadCountActivity::class.java).apply {
      val currPageIndex = with(activity.homePresenter) { pageIndexChange.value }
      // The page index extra is left out when pageIndexChange has no value.
      currPageIndex?.let { putExtra(ExtraKeys.currPageIndexKey, currPageIndex) }
      // The list is turned into a String array, a type Intent extras accept.
      putExtra(ExtraKeys.nodeIdsKey, list.toTypedArray())
    }
    activity.startActivity(intent)
  }
}
