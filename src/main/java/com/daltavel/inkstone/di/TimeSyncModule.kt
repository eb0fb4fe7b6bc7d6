/*
 * Provides the clock source as a ServerClock backed by user settings, exposed only through the
 * ClockSource type.
 */
package com.daltavel.inkstone.di

import com.daltavel.inkstone.manager.ClockSource
import com.daltavel.inkstone.manager.ServerClock
import com.daltavel.inkstone.settings.UserSettings

class TimeSyncModule {

    fun provideTimeSyncManager(userSettings: UserSettings): ClockSource {
        return ServerClock(userSettings)
    }
}
