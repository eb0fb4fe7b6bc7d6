/*
 * Checks that resource ids written as numbers elsewhere still resolve. Some asserts compare R
 * fields with the literal, and others load an entry name, a string, a color or an animation by the
 * literal itself.
 */
package com.daltavel.inkstone.res

import android.view.animation.AnimationUtils
import com.daltavel.inkstone.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The code uses these ids as numeric literals: the resources must load at exactly those values. */
@RunWith(RobolectricTestRunner::class)
class PinnedResourcesTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun literalIdsResolveToTheirResources() {
        assertEquals(2131231425, R.id.view_data_load_state_animation_view)
        assertEquals("view_data_load_state_animation_view", context.resources.getResourceEntryName(2131231425))
        assertEquals("Side.Menu.Section.Title", context.resources.getResourceEntryName(2131755441))
        assertEquals(R.string.ff_side_menu_terms, 2131690729)
        assertEquals("Terms of use", context.getString(2131690729))
        // 0xFFFFFFFF.toInt() is -1, the signed int form of the opaque white ARGB value that
        // getColor returns.
        assertEquals(0xFFFFFFFF.toInt(), context.resources.getColor(2131034377, null))
        assertEquals("view_data_load_state", context.resources.getResourceEntryName(2131427520))
        // loadAnimation throws if the id cannot be loaded as an animation, so reaching
        // assertNotNull already shows the id resolves.
        assertNotNull(AnimationUtils.loadAnimation(context, 2130771992))
    }
}
