/*
 * Round-trips an issue date string through the date extensions and checks each output format.
 */
package com.daltavel.inkstone.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class IssueDateTest {

    @Test
    fun issueDateParsesAndFormatsBack() {
        val date = "2026-12-05".toIssueDate()!!
        assertEquals("2026-12-05", date.toIssueDateFormattedString())
        assertEquals("Dec 05", date.toShortFormattedString())
        assertEquals("5 Dec 2026", date.toDetailFormattedString())
        assertEquals("20261205", date.toSimpleFormattedString())
        // 5 December 2026 falls on a Saturday.
        assertEquals("Sat", date.dayOfWeek())
    }

    @Test
    fun textThatIsNoDateGivesNull() {
        // Text that does not parse yields null rather than an exception.
        assertNull("latest".toIssueDate())
    }
}
