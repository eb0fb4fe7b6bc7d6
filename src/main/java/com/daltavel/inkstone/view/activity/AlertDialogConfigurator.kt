/*
 * Acts as a function applied to an Anko alert builder, adding one OK positive button whose click
 * handler is a CellItem built from this configurator.
 */
package com.daltavel.inkstone.view.activity

import android.content.DialogInterface
import kotlin.jvm.internal.Ref
import org.jetbrains.anko.AlertBuilder

class AlertDialogConfigurator(
    val activity: HomeActivity,
    val dialogRef: Ref.ObjectRef<*>
) : (AlertBuilder<out DialogInterface>) -> Unit {
    override fun invoke(builder: AlertBuilder<out DialogInterface>) = builder.configureDialog()

    fun AlertBuilder<out DialogInterface>.configureDialog() {
        positiveButton("OK", CellItem(this@AlertDialogConfigurator))
    }
}
