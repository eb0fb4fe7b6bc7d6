/*
 * Checks AdAudienceClient under Robolectric. A client built for the application with an id and the
 * HTTPS scheme gives one audience value once the main looper has run. When ad tracking is limited,
 * it gives none.
 */
package com.daltavel.inkstone.job.audience

import android.os.Looper
import app.tracking.CrowdControl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AdAudienceClientTest {

    private fun client() = AdAudienceClient(RuntimeEnvironment.getApplication(), 12305, CrowdControl.Scheme.HTTPS)

    @Test
    fun theAudienceIsFetchedOnceTheClientHasIdentifiedTheDevice() {
        val client = client()
        val audience = client.getAudienceData(5, TimeUnit.SECONDS, 11028).test()
        audience.assertNoValues()

        // the client starts once the main looper runs; without Play services the id is the hashed android id
        shadowOf(Looper.getMainLooper()).idle()
        audience.awaitDone(5, TimeUnit.SECONDS)

        audience.assertValueCount(1).assertComplete()
        // pid is null and idType is SHA1, matching the hashed-android-id path described above.
        assertNull(audience.values().single().pid)
        assertEquals(CrowdControl.IdType.SHA1, client.idType)
    }

    @Test
    fun limitedAdTrackingGivesNoAudience() {
        val client = client()
        client.setLimitAdTracking(true)

        // With limited tracking the stream completes with no value without the looper ever being
        // idled.
        client.getAudienceData(5, TimeUnit.SECONDS, 11028).test().assertNoValues().assertComplete()
    }
}
