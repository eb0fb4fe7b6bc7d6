/*
 * Stores the server date as epoch milliseconds in user settings, and writes 0 when the optional
 * holds no date.
 */
package com.daltavel.inkstone.manager

import com.daltavel.inkstone.util.Optional
import io.reactivex.functions.Consumer
import java.util.Date

internal class ServerDateConsumer(private val clock: ContentManager) : Consumer<Optional<Date>> {
    override fun accept(dateResult: Optional<Date>) {
        if (dateResult.isNullValue) {
            clock.userSettings.serverDateTimestamp = 0L
        } else {
            clock.userSettings.serverDateTimestamp = dateResult.requireValue().time
        }
    }
}
