/*
 * Drives DataLoadStateView through its load states, both through DataLoadStateBinder and directly
 * by setViewModel, and checks the visibility of the view, its spinner and its reload button, the
 * message text, and that a tap on reload calls retryAction. Views are built on the application
 * context wrapped in the app theme.
 */
package com.daltavel.inkstone.view.widget

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import com.daltavel.inkstone.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataLoadStateViewTest {

    /**
     * Wrapping the application context in AppTheme builds the view under the same theme it gets in
     * the app.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun networkErrorShowsRetryAndATapCallsBack() {
        val view = DataLoadStateView(context)
        var retried = 0
        view.retryAction = { retried++ }

        DataLoadStateBinder.bind(view, DataLoadStateView.LoadState.NoNetworkConnection())
        // The tap comes after bind and the counter must read 1, so retryAction ran exactly once,
        // from the tap; a call during bind would make it 2.
        view.reloadButton.performClick()

        assertEquals(View.VISIBLE, view.visibility)
        assertEquals(View.VISIBLE, view.reloadButton.visibility)
        assertEquals("No connection", view.findViewById<TextView>(R.id.view_data_load_state_message).text.toString())
        assertEquals(1, retried)
    }

    @Test
    fun loadingShowsTheSpinnerWithoutRetryAndLoadedHidesTheView() {
        val view = DataLoadStateView(context)

        view.setViewModel(DataLoadStateView.LoadState.Loading())
        assertTrue(DataLoadStateView.LoadState.Loading().isLoading())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.view_data_load_state_progress).visibility)
        assertEquals(View.GONE, view.reloadButton.visibility)

        // Presets.DEFAULT is the loaded state: the whole view turns GONE rather than just its
        // children.
        view.setViewModel(DataLoadStateView.LoadState.Presets.DEFAULT)
        assertEquals(View.GONE, view.visibility)
    }
}
