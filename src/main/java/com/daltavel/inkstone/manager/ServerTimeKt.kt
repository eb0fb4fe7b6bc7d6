/*
 * Sets a clock's timeDiff from a response's Date header, but only for requests whose encoded query
 * contains "type=issue".
 */
package com.daltavel.inkstone.manager

import com.daltavel.inkstone.util.TimeUtils
import timber.log.Timber
import okhttp3.Response

fun ClockSource.updateTimeDiff(response: Response) {
    val queryString = response.request().url().encodedQuery()

    if (queryString == null || !queryString.contains("type=issue")) {
        return
    }

    val dateField = response.header("date")
    if (dateField != null) {
        val serverDate = TimeUtils.parseHttpDate(dateField)
        val now = currentDate

        Timber.d("now = $now; timestampe = ${now.time};" + "\n" + "serverDate = ${serverDate}; serverDateTimestamp = ${serverDate.time}")
        // The value is positive when the server is ahead: a server time 2000 ms later than the
        // device time gives 2000.
        timeDiff = (serverDate.time - now.time)
        Timber.d("timeDiff = ${timeDiff}")
        Timber.d("currentTimestamp = ${currentTimestamp}")
    }
}
