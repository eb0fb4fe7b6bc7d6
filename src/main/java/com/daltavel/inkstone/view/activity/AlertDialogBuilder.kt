/*
 * Adds an OK button to a dialog builder; a click hands this object's activity and dialog reference
 * to OpenUpdateUrlListener.
 */
package com.daltavel.inkstone.view.activity

import android.app.Dialog
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.AlertBuilder

class AlertDialogBuilder(
  val activity: HomeActivity,
  val dialogRef: Ref.ObjectRef<Dialog?>
) {

  fun buildDialog(
    builder: AlertBuilder<*>
  ) = with(builder) {
    positiveButton(buttonText = "OK", onClicked = OpenUpdateUrlListener(this@AlertDialogBuilder)::openUpdateUrl)
  }
}
