package com.daltavel.inkstone.manager

import com.daltavel.inkstone.util.TimeUtils
import l.a.b_2
import okhttp3.Response

fun ClockSource.updateTimeDiff(response: Response) {
    val queryString = response.request().url().encodedQuery()

    // Only responses to requests whose query contains "type=issue" update the offset.
    if (queryString == null || !queryString.contains("type=issue")) {
        return
    }

    val dateField = response.header("date")
    if (dateField != null) {
        val serverDate = TimeUtils.parseHttpDate(dateField)
        val now = currentDate

        b_2.a("now = $now; timestampe = ${now.time};" + "\n" + "serverDate = ${serverDate}; serverDateTimestamp = ${serverDate.time}")
        // Positive when the server is ahead. A server 5 seconds ahead gives 5000.
        timeDiff = (serverDate.time - now.time)
        b_2.a("timeDiff = ${timeDiff}")
        b_2.a("currentTimestamp = ${currentTimestamp}")
    }
}
