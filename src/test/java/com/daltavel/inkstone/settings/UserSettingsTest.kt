/*
 * Writes settings through one UserSettingsImpl and reads them through a second one built over the
 * same application storage. A value only passes if it was persisted rather than held in memory.
 */
package com.daltavel.inkstone.settings

import com.daltavel.inkstone.component.data.StorageIOImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserSettingsTest {

    private fun newSettings(): UserSettings = RuntimeEnvironment.getApplication().let { UserSettingsImpl(StorageIOImpl(it), it) }

    @Test
    fun aChangedSettingSurvivesANewInstance() {
        newSettings().apply {
            setNotificationEnabled(false)
            setApiEndpoint("http://127.0.0.1:8080/")
            // The value written as serverDateTimestamp is the one read back below as lastReadTime.
            serverDateTimestamp = 1_700_000_000_000L
        }

        val again = newSettings()
        assertFalse(again.isNotificationEnabled())
        assertEquals("http://127.0.0.1:8080/", again.apiEndpoint())
        assertEquals(1_700_000_000_000L, again.lastReadTime)
    }
}
