package com.daltavel.inkstone.component.cell

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.daltavel.inkstone.R
import com.daltavel.inkstone.component.articles.cell.InlineNewsletterNodeCellStyle
import com.daltavel.inkstone.component.articles.cell.InlineNewsletterNodeView
import com.daltavel.inkstone.stub.ContentStandIn
import com.daltavel.inkstone.stub.cellView
import com.daltavel.inkstone.stub.idleUntil
import com.daltavel.inkstone.stub.launcherStart
import com.daltavel.inkstone.tracker.Tracker.CellLocation
import com.daltavel.inkstone.view.activity.HomeActivity
import com.daltavel.inkstone.view.fragment.IndexFragment
import com.daltavel.inkstone.view.widget.NewsletterInputView
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.textChanges
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.disposables.CompositeDisposable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NewsletterFormTest {

    /**
     * Serves the content the home screen loads in the second test.
     */
    @get:Rule val content = ContentStandIn()

    // The newsletter cell (InlineNewsletterNodeCell) is not in the build yet: only what the form reads.
    private class Cell : InlineNewsletterNodeView {
        // The relays and flags are the only members the validator and consumer read; the remaining
        // members give fixed values to meet the cell interface.
        override val tapRelay = PublishRelay.create<Unit>()
        override val booleanRelay = PublishRelay.create<Boolean>()
        override val keyEventRelay = PublishRelay.create<KeyEvent>()
        override val isShowTitle = true
        override val isShowEmail = true
        override val isCompact = true
        override val cellStyle = InlineNewsletterNodeCellStyle(0, 0, 0)
        override val cellLocation = CellLocation.INLINES
        // Mutable because the validator can switch the error state on the cell.
        override var isErrorEnabled = false
        override val disposeBag = CompositeDisposable()
        override fun submitEmail(email: String) = Unit
        override fun itemId() = 0
        override fun contentHash() = 0
        override fun viewType() = ItemTypes.CellDimensions.inlineNewsletterType()
        override fun onRefresh() = Unit
    }

    @Test
    fun formRefusesEmptyAndMalformedAddressesAndHandsOnAGoodOne() {
        // Wired as NewsletterCellBinder wires the cell's layout.
        val cellView = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.item_newsletter_node_cell, null)
        val form = cellView.findViewById<NewsletterInputView>(R.id.item_side_menu_cell_newsletter_input_view)
        val error = cellView.findViewById<TextView>(R.id.item_newsletter_node_cell_error)
        val cell = Cell()
        // validateEmail on this validator is what leaving the field triggers, and it decides
        // whether the error line shows.
        val validator = EditTextValidator(form.textInput, cell, error)
        // Every text change goes to the consumer, which enables or disables the button and can
        // hide the error line.
        form.textInput.textChanges().map(CharSequenceToStringFunction)
            .subscribe(EmailValidationConsumer(form.signUpButton, error, cell, form.textInput))
        val submitted = mutableListOf<String>()
        // Each click reads the field's current text, so the list records the address as it was
        // when the button was tapped.
        form.signUpButton.clicks().map(EditTextReader(form.textInput)).subscribe { submitted.add(it) }

        // Empty: no sign-up, no error, even once the field has been left.
        validator.validateEmail()
        assertFalse(form.signUpButton.isEnabled)
        assertEquals(View.GONE, error.visibility)

        // Malformed: no sign-up; leaving the field shows the error.
        form.textInput.setText("reader@example")
        assertFalse(form.signUpButton.isEnabled)
        validator.validateEmail()
        assertEquals(View.VISIBLE, error.visibility)

        // Good: the error goes, the button opens and a tap hands the address on.
        form.textInput.setText("reader@example.org")
        assertTrue(form.signUpButton.isEnabled)
        assertEquals(View.GONE, error.visibility)
        form.signUpButton.performClick()
        assertEquals(listOf("reader@example.org"), submitted)
    }

    @Test
    fun theIndexFormShowsItsMessageWhenAMalformedAddressIsLeft() {
        // launcherStart supplies the start intent, and setup() takes the activity through create,
        // start and resume.
        val root = Robolectric.buildActivity(HomeActivity::class.java, launcherStart()).setup().get().nodeRootFragment
        assertTrue(idleUntil { (root.pagerAdapter?.count ?: 0) > 1 })
        val index = root.pagerAdapter!!.getItem(0) as IndexFragment
        assertTrue(idleUntil { index.presenter!!.cellItems.any { it is InlineNewsletterNodeView } })
        val cells = index.presenter!!.cellItems
        // The list position of the cell matches its index in the presenter's cellItems, so the
        // first newsletter cell there gives the view to look up.
        val cell = index.view!!.findViewById<RecyclerView>(R.id.articleListRecyclerView).cellView(cells.indexOfFirst { it is InlineNewsletterNodeView })
        val input = cell.findViewById<NewsletterInputView>(R.id.item_side_menu_cell_newsletter_input_view).textInput

        // the user types into the field and leaves it
        input.requestFocus()
        input.setText("reader@example")
        input.clearFocus()

        val error = cell.findViewById<TextView>(R.id.item_newsletter_node_cell_error)
        // Waits because the error line may only show after further looper work.
        assertTrue(idleUntil { error.isShown })
        assertEquals("Please enter a valid email address", error.text.toString())
    }
}
