/*
 * Checks that AnnotationBehavior fills its title and text views from a TextAnnotation on show. It
 * also checks that hide makes the content view GONE and clears the selection before calling its
 * callback.
 */
package com.daltavel.inkstone.component.annotation

import android.view.View
import android.widget.LinearLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AnnotationBehaviorTest {

    @Test
    fun showsTheAnnotationAndHidingClearsItBeforeTheCallback() {
        val container = LinearLayout(RuntimeEnvironment.getApplication())
        // A plain LinearLayout is enough as the container; Side.Center picks the centred
        // placement.
        val sheet = AnnotationBehavior(container, AnnotationBehavior.Side.Center())
        val annotation = TextAnnotation("A short glossary text", "keyword", 4)

        sheet.show(annotation, null)

        assertEquals(View.VISIBLE, sheet.contentView.visibility)
        assertEquals("keyword", sheet.titleView.text.toString())
        assertEquals("A short glossary text", sheet.contentTextView.text.toString())
        assertEquals(annotation, sheet.currentAnnotation())

        var selectionWhenDone: TextAnnotation? = annotation
        var done = false
        // The callback records the selection at the moment it runs. A null here shows that hide
        // clears it first, and done being true after the call shows that the callback ran inside
        // hide.
        sheet.hide {
            selectionWhenDone = sheet.selectedAnnotation
            done = true
        }

        assertTrue(done)
        assertNull(selectionWhenDone)
        assertEquals(View.GONE, sheet.contentView.visibility)
        assertTrue(sheet.shouldHide())
    }
}
