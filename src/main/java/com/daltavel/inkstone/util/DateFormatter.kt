/*
 * Kotlin extensions that format a Date with fixed English patterns and parse a "yyyy-MM-dd" issue
 * date back, plus a wrapper for TimeUtils.formatDuration. Each call builds a new SimpleDateFormat
 * in the default time zone.
 */
package com.daltavel.inkstone.util

import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun formatDuration(milliseconds: Long): String {
    return TimeUtils.formatDuration(milliseconds)
}

/**
 * Locale.ENGLISH keeps names such as "Jan" or "Mon" the same whatever the device locale is.
 */
fun Date.toMonthFormattedString(): String = SimpleDateFormat("MMM", Locale.ENGLISH).format(this)
fun Date.toDayFormattedString(): String = SimpleDateFormat("dd", Locale.ENGLISH).format(this)
fun Date.toTrackingFormattedString(): String = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(this)
fun Date.toYearFormattedString(): String = SimpleDateFormat("yyyy", Locale.ENGLISH).format(this)
fun Date.toDetailFormattedString(): String = SimpleDateFormat("d MMM yyyy", Locale.ENGLISH).format(this)
fun Date.toShortFormattedString(): String = SimpleDateFormat("MMM dd", Locale.ENGLISH).format(this)
fun Date.toIssueDateFormattedString(): String = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(this)
fun Date.toCustomFormattedString(pattern: String): String =
    SimpleDateFormat(pattern, Locale.ENGLISH).format(this)

fun Date.dayOfWeek(): String = SimpleDateFormat("EEE", Locale.ENGLISH).format(this)
fun Date.toSimpleFormattedString(): String = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(this)

/**
 * Parses "2020-03-05" into a Date, and logs and returns null on failure. SimpleDateFormat is
 * lenient by default, so "2020-13-01" rolls into the next year instead of failing.
 */
fun String.toIssueDate(): Date? {
    return try {
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        formatter.parse(this)
    } catch (e: Exception) {
        Timber.d(e)
        null
    }
}
