/*
 * Builds BubbleView from a hand-made attribute set, renders it into a 200×100 bitmap, and checks
 * that the direction attribute decides which lower side the tail hangs from. drawBubble fixes
 * every size attribute, so the direction string is the only difference between the two bitmaps.
 */
package com.daltavel.inkstone.view.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.daltavel.inkstone.R
import com.daltavel.inkstone.common.application.InkstoneApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = InkstoneApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BubbleViewTest {

    /**
     * Offsets are given in px, so the geometry holds at any screen density: the bottom offset of
     * 50 ends the body at y 50 of the 100 rows, and the start offset of 40 puts the left tail's
     * near edge at x 40 and, mirrored from the 200-pixel width, the right tail's far edge at x
     * 160.
     */
    private fun drawBubble(direction: String): Bitmap {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.bubbleDirection, direction)
            .addAttribute(R.attr.bubbleStrokeWidth, "0dp")
            .addAttribute(R.attr.bubbleBottomOffset, "50px")
            .addAttribute(R.attr.bubbleStartOffset, "40px")
            .build()
        val view = BubbleView(RuntimeEnvironment.getApplication(), attrs)
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 200, 100)
        return Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
    }

    @Test
    fun tailHangsOnTheSideTheDirectionAttributeGives() {
        // Body y 0..50; the left tail spans x 40..90 below it, the right one x 110..160.
        val left = drawBubble("left")
        val right = drawBubble("right")
        // Both samples sit at y 80, below the body; x 45 lies only inside the left tail (40..90)
        // and x 155 only inside the right one (110..160), so each bitmap must have ink at one spot
        // and none at the other.
        assertNotEquals(0, left.getPixel(45, 80))
        assertEquals(0, left.getPixel(155, 80))
        assertEquals(0, right.getPixel(45, 80))
        assertNotEquals(0, right.getPixel(155, 80))
    }
}
