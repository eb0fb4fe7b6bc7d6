/*
 * Parses HTTP date headers in GMT and formats millisecond durations as hours, minutes and seconds.
 */
package com.daltavel.inkstone.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TimeUtils {

    @Throws(ParseException::class)
    fun parseHttpDate(dateString: String): Date {
        // Locale.US fixes English day and month names. A string that doesn't fit the pattern
        // throws ParseException.
        val format = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US)
        format.timeZone = TimeZone.getTimeZone("GMT")
        format.calendar = Calendar.getInstance()
        return format.parse(dateString)
    }

    /**
     * Each part is rounded down: 3,725,999 ms gives 3725 s, which is 1 hour, 2 minutes and 5
     * seconds, or "01:02:05". Hours are not capped at 24.
     */
    fun formatDuration(milliseconds: Long): String {
        val totalSeconds = Math.floor(milliseconds.toDouble() / 1000.0)
        val secondsPerHour = 3600.toDouble()
        val hours = Math.floor(totalSeconds / secondsPerHour)
        val remainingSeconds = totalSeconds - secondsPerHour * hours
        val secondsPerMinute = 60.toDouble()
        val minutes = Math.floor(remainingSeconds / secondsPerMinute)
        val seconds = remainingSeconds - secondsPerMinute * minutes
        return String.format("%02d:%02d:%02d", hours.toInt(), minutes.toInt(), seconds.toInt())
    }
}
