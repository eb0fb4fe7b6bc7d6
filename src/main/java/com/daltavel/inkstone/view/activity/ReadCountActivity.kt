/*
 * On every resume and pause, sends a matching ReadCountEvent through the app tracker's
 * gaTrackEvent, after the base class handles that lifecycle step.
 */
package com.daltavel.inkstone.view.activity

import com.daltavel.inkstone.R
import com.daltavel.inkstone.tracker.event.ReadCountEvent
import com.daltavel.inkstone.util.app

class ReadCountActivity : BaseActivity(R.layout.activity_read_count) {

    override fun onResume() {
        super.onResume()
        app().tracker.gaTrackEvent(ReadCountEvent.Resume())
    }

    override fun onPause() {
        super.onPause()
        app().tracker.gaTrackEvent(ReadCountEvent.Pause())
    }
}
