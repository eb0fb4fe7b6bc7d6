package com.daltavel.inkstone.component.articles.detail

import com.daltavel.inkstone.common.application.InkstoneApplication
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Which tab of a translation widget a body paragraph joins: the one its dd marker names, else the
 * first.
 */
@RunWith(RobolectricTestRunner::class)
class TranslationWidgetTest {

    @Test
    fun aParagraphJoinsTheSectionItsMarkerNamesAndUnmarkedOnesTheFirst() {
        val widget = TranslationWidget(InkstoneApplication.getApp(), "/body/dl[1]", null, null, false)
        assertNull(widget.findSection("/body/dl[1]/p[1]"))
        widget.sections += WidgetGroup("/body/dl[1]/dt[1]", "English")
        widget.sections += WidgetGroup("/body/dl[1]/dt[2]", "Deutsch")

        assertSame(widget.sections[1], widget.findSection("/body/dl[1]/dd[2]/p[1]"))
        assertSame(widget.sections[0], widget.findSection("/body/dl[1]/p[1]"))
    }
}
