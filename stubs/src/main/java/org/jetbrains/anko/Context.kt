// Stand-in for Anko Commons (org.jetbrains.anko:anko-commons, not served): context helpers.
package org.jetbrains.anko

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.support.annotation.DimenRes
import android.view.WindowManager
import android.widget.Toast

/**
 * Runs f at once on the main thread, otherwise posts it there.
 */
fun Context.runOnUiThread(f: Context.() -> Unit) {
    if (Looper.getMainLooper() == Looper.myLooper()) f() else Handler(Looper.getMainLooper()).post { f() }
}

fun Context.dimen(@DimenRes resource: Int): Int = resources.getDimensionPixelSize(resource)

val Context.windowManager: WindowManager
    get() = getSystemService(Context.WINDOW_SERVICE) as WindowManager

fun Context.toast(message: CharSequence): Toast = Toast.makeText(this, message, Toast.LENGTH_SHORT).apply { show() }
