/*
 * Converts dp to pixels from the app's display density, and shortens counts of 1000 or more to a
 * "k" form.
 */
package com.daltavel.inkstone.util

import android.util.DisplayMetrics
import java.text.NumberFormat
import java.util.Locale

fun Int.dpToPx(): Int {
  val metrics = applicationContext().resources.displayMetrics
  // The factor is densityDpi over the 160 baseline, so at 480 dpi 10 dp gives 30 px, with the
  // result truncated.
  val fpixels = metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat()
  return (this * fpixels).toInt()
}

fun Float.dpToPx(): Int {
  val metrics = applicationContext().resources.displayMetrics
  val fpixels = metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat()
  return (this * fpixels).toInt()
}

fun Int.formatCount(): String {
  return if (this >= 1000) {
    val formatter = NumberFormat.getInstance(Locale.ENGLISH)
    formatter.maximumFractionDigits = 1
    formatter.minimumFractionDigits = 0
    // For example, 1520 becomes "1.5k" and 2000 becomes "2k".
    formatter.format(toDouble() / 1000) + "k"
  } else {
    toString()
  }
}
