/*
 * Checks the string validation, search and cleaning extensions on small fixed inputs.
 */
package com.daltavel.inkstone.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class StringRulesTest {

    @Test
    fun emailNeedsNameAtDomainAndTwoLetterLabel() {
        assertTrue("reader.one+news@mail.example.com".isEmailValid())
        // A one-letter final label fails the email rule.
        assertFalse("reader@example.c".isEmailValid())
        assertFalse("reader one@example.com".isEmailValid())
        assertFalse("".isEmailValid())
    }

    @Test
    fun numbersAndDatesAreCheckedByShape() {
        assertTrue("2026".isNumberValid())
        assertFalse("-1".isNumberValid())
        // Either "/" or "-" may separate the parts, but the day needs two digits.
        assertTrue("2026/12-05".isDateValid())
        assertFalse("2026-12-5".isDateValid())
    }

    @Test
    fun keywordMatchesMayOverlap() {
        // After a match at 0, the search resumes at 1 rather than after the match, so "aa" is
        // found twice in "aaa".
        assertEquals(listOf(0, 1), "aaa".findAllIndexOf("aa"))
    }

    @Test
    fun formatCharactersAndQueryValuesAreCleaned() {
        assertEquals("a b", "a\u200Bb".replaceZeroWidthSpaceCharacters())
        // A space becomes "+", while "&" and "=" are percent-encoded.
        assertEquals("a+b%26c%3D", "a b&c=".urlEncoded())
    }
}
