/*
 * Opens article 2006 through the application component's page view model and waits until an
 * ImageNodeCell exists. It then checks the cells built from the body. These cover the order of
 * paragraph, quote, numbered header, box section and image, and the styles each one carries.
 * Further checks cover an annotation span that fills an AnnotationBehavior sheet through the
 * page's interaction store, an image's rendition and size key, and a link that the router sends to
 * DeepLinkActivity.
 */
package com.daltavel.inkstone.component.articles.cell

import android.content.ComponentName
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.text.style.ClickableSpan
import android.widget.LinearLayout
import android.widget.TextView
import com.daltavel.inkstone.R
import com.daltavel.inkstone.binding.TextViewBindings
import com.daltavel.inkstone.common.application.InkstoneApplication
import com.daltavel.inkstone.component.annotation.AnnotationBehavior
import com.daltavel.inkstone.component.articles.AnnotationLinkItem
import com.daltavel.inkstone.component.articles.Interaction
import com.daltavel.inkstone.component.articles.InteractionDispatcher
import com.daltavel.inkstone.component.articles.InteractionReceiver
import com.daltavel.inkstone.component.articles.NodeContentViewModel
import com.daltavel.inkstone.component.cell.ItemTypes
import com.daltavel.inkstone.stub.ContentStandIn
import com.daltavel.inkstone.stub.idleUntil
import com.daltavel.inkstone.view.activity.DeepLinkActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The body cells of an article (2006 of the content stand-in) as the article page builds them.
 */
@RunWith(RobolectricTestRunner::class)
class ArticleBodyCellsTest {

    @get:Rule val content = ContentStandIn()
    private val app get() = InkstoneApplication.getApp()
    private lateinit var page: NodeContentViewModel

    @Before
    fun open() {
        // Unlike a pager page, no issue is set here; only the article id is given before
        // requestData.
        page = (InkstoneApplication.getApplicationComponent().articleViewModel() as NodeContentViewModel).apply {
            articleId = "2006"
            requestData()
        }
        // The image cell marks the body as built; every test reads cellItems after this wait.
        assertTrue(idleUntil { page.cellItems.any { it is ImageNodeCell } })
    }

    /**
     * single fails the test when no paragraph, or more than one, starts with the given text.
     */
    private fun paragraph(text: String) =
        page.cellItems.filterIsInstance<TextNodeCell>().single { it.attributedText.startsWith(text) }

    @Test
    fun paragraphsQuotesAndTheBoxSectionFollowTheirStyles() {
        // Skips the two header cells at the top of the page and takes the six body cells that
        // follow.
        val body = page.cellItems.drop(2).take(6).map { it.javaClass.simpleName }
        assertEquals(listOf("TextNodeCell", "TextNodeCell", "TitleCell", "ArticleHeaderCellVM", "BoxSectionCell",
            "ImageNodeCell"), body)

        val quote = page.cellItems.filterIsInstance<TitleCell>().single()
        assertEquals("It is the fastest way across town.", quote.title)
        assertEquals("A commuter", quote.subtitle)
        // The quote is styled black at text size 34.
        assertEquals(Color.BLACK, quote.getStyle().textColor)
        assertEquals(34, quote.getStyle().textSize)

        val numbered = page.cellItems.filterIsInstance<ArticleHeaderCellVM>().single()
        assertEquals("12 stops", numbered.title)
        assertEquals("between the harbour and the station", numbered.subtitle)
        // A numbered header carries a bordered divider.
        assertEquals(DividerStyle.BORDER, numbered.borderStyle)

        val box = page.cellItems.filterIsInstance<BoxSectionCell>().single()
        // The box section holds its own TextNodeCells, a heading and then a paragraph.
        assertEquals(listOf("Fares", "A single ride costs the same as a bus ticket."),
            box.cells.map { (it as TextNodeCell).attributedText.toString() })
        // The payload is compared as a whole, so the equality of BoxSectionNodeCellStyle covers
        // both colours.
        assertEquals(BoxSectionNodeCellStyle(sectionBarColor = Color.WHITE,
            bgColor = ContextCompat.getColor(app, R.color.colorGreyStroke)), box.payload)
    }

    @Test
    fun tappingAnAnnotatedWordShowsItsAnnotation() {
        val sheet = AnnotationBehavior(LinearLayout(app), AnnotationBehavior.Side.Center())
        // The page's receiver of interactions (the article fragment) shows tapped annotations.
        page.store!!.register(object : InteractionReceiver {
            // The dispatcher points back to the same store the receiver is registered with.
            override var dispatcher: InteractionDispatcher? = page.store
            override fun onInteraction(interaction: Interaction) {
                // Only annotation link interactions fill the sheet; all others are ignored.
                if (interaction is AnnotationLinkItem) sheet.show(interaction.annotation, null)
            }
        })
        // The one paragraph that carries annotations.
        val cell = page.cellItems.filterIsInstance<TextNodeCell>().single { it.annotationMap.isNotEmpty() }
        val textView = TextView(app).apply { setText(cell.attributedText, TextView.BufferType.SPANNABLE) }

        // The annotated paragraph has exactly one ClickableSpan. The sheet is filled only if its
        // click reaches the receiver registered above.
        cell.attributedText.getSpans(0, cell.attributedText.length, ClickableSpan::class.java).single().onClick(textView)

        assertEquals("tap", sheet.titleView.text.toString())
        assertEquals("Hold a contactless card to the reader until it beeps.", sheet.contentTextView.text.toString())
    }

    @Test
    fun anImageCellTakesItsRenditionAndSize() {
        val image = page.cellItems.filterIsInstance<ImageNodeCell>().single()
        // getTag gives the URL of the chosen rendition.
        assertEquals("https://content.example/images/tram-1200.jpg", image.getTag())
        assertEquals(ItemTypes.CellDimensions.large, image.viewType())
        // A width-to-height ratio of 1200 to 800, in the form ConstraintLayout takes for a
        // dimension ratio.
        assertEquals("H,1200:800", image.getSizeKey())
    }

    @Test
    fun aLinkTapGoesWhereTheRouterSendsIt() {
        val cell = paragraph("Trams run")
        val textView = TextView(app).apply { text = cell.attributedText }
        // linkify adds the click handling for the cell's link items; the span it adds is the only
        // ClickableSpan read below.
        TextViewBindings.linkify(textView, cell.linkItems, cell)

        val spanned = textView.text as android.text.Spanned
        spanned.getSpans(0, spanned.length, ClickableSpan::class.java).single().onClick(textView)

        // The link is on a host the router accepts, so the tap starts DeepLinkActivity with the
        // link as its data.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ComponentName(app, DeepLinkActivity::class.java), started.component)
        assertEquals("https://www.newsreader.example/article/2001", started.dataString)
    }
}
