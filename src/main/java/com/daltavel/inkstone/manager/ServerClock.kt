/*
 * Keeps a server time offset, saves it to user settings, and emits the adjusted timestamp once a
 * second. currentTimestamp is device time plus timeDiff: a device time of 1000 ms with timeDiff
 * 250 gives 1250.
 */
package com.daltavel.inkstone.manager

import com.jakewharton.rxrelay2.PublishRelay
import com.daltavel.inkstone.settings.UserSettings
import com.daltavel.inkstone.util.observableWithBiActions
import io.reactivex.Observable
import java.util.Date
import java.util.concurrent.TimeUnit

class ServerClock(val userSettings: UserSettings) : ClockSource {
    override var timeDiff: Long by observableWithBiActions(
        initialValue = 0L,
        didSet = { old, new ->
            if (userSettings.timeDiff != new) {
                // Writes only when the stored value differs, which avoids redundant settings
                // writes.
                userSettings.timeDiff = new
            }
        })

    private val tickRelay = PublishRelay.create<Long>()
    override val tickObservable: Observable<Long> = tickRelay

    private var intervalObservable = Observable.interval(1, TimeUnit.SECONDS)
    private var tickSubscription = intervalObservable.subscribe { tickRelay.accept(currentTimestamp) }

    init {
        // Restores the saved offset before the first emitted tick, so that tick already includes
        // it.
        timeDiff = userSettings.timeDiff
        tickRelay.accept(currentTimestamp)
    }

    override val currentTimestamp: Long
        get() = currentDate.time + timeDiff
    override val currentDate: Date
        get() = Date()
}
