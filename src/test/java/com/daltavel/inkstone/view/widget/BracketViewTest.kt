/*
 * Inflates the archive-date menu cell, draws its opening and closing BracketView into 12×48
 * bitmaps, and checks at mid-height which edge column holds ink, so each bracket's side is set by
 * the layout and not by the test.
 */
package com.daltavel.inkstone.view.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import com.daltavel.inkstone.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BracketViewTest {

    /**
     * Measures and lays the view out at exactly 12 by 48 pixels and renders it into a new ARGB
     * bitmap whose pixels start at 0, so any pixel still 0 afterwards was not drawn; measure,
     * layout and bitmap share one size so the drawing is neither clipped nor offset.
     */
    private fun draw(view: View): Bitmap {
        view.measure(View.MeasureSpec.makeMeasureSpec(12, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(48, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 12, 48)
        return Bitmap.createBitmap(12, 48, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
    }

    @Test
    fun archiveDateBracketsOpenAndCloseOnTheSidesTheirLayoutGives() {
        val cell = LayoutInflater.from(RuntimeEnvironment.getApplication())
            .inflate(R.layout.item_side_menu_archive_date_item_cell, null)
        val open = draw(cell.findViewById<BracketView>(R.id.item_side_menu_cell_archive_date_bracket_open))
        val close = draw(cell.findViewById<BracketView>(R.id.item_side_menu_cell_archive_date_bracket_close))

        // Mid-height only the spine is drawn: at the left edge for "[", at the right edge for "]".
        assertNotEquals(0, open.getPixel(0, 24))
        // Column 11 is the last of the 12 columns, so this check and the next look at the edge
        // opposite each bracket's spine and expect nothing there.
        assertEquals(0, open.getPixel(11, 24))
        assertEquals(0, close.getPixel(0, 24))
        assertNotEquals(0, close.getPixel(11, 24))
    }
}
