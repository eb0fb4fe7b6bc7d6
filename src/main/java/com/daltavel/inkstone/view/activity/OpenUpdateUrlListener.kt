/*
 * Handles the update dialog's OK click by opening the settings' update link in a viewing app; if
 * none resolves, it dismisses the dialog and notifies the activity.
 */
package com.daltavel.inkstone.view.activity

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

class OpenUpdateUrlListener(private val outer: AlertDialogBuilder) {

  fun openUpdateUrl(it: DialogInterface) {
    val updateUrlIntent = Intent(Intent.ACTION_VIEW)
    val updateUrl = outer.activity.settingManager.appSettingsPolicy.updateUrl
    updateUrlIntent.data = Uri.parse(updateUrl)
    updateUrlIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // Checking first avoids the exception startActivity throws when nothing can view the link.
    if (updateUrlIntent.resolveActivity(outer.activity.packageManager) != null) {
      outer.activity.startActivity(updateUrlIntent)
    } else {
      // No app can open the link
      outer.dialogRef.element?.dismiss()
      outer.activity.onUpdateUrlUnavailable()
    }
  }
}
