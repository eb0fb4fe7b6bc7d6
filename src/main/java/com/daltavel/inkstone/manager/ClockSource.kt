/*
 * Describes a clock with a settable time difference, a current timestamp and date, and a stream of
 * ticks.
 */
package com.daltavel.inkstone.manager

import io.reactivex.Observable
import java.util.Date

interface ClockSource {
    var timeDiff: Long

    val currentTimestamp: Long
    val tickObservable: Observable<Long>

    val currentDate: Date
}
