package com.daltavel.inkstone.common.application

import b.e.a.a_2
import d.a.c.f_2
import timber.log.Timber

class ForegroundStateConsumer(internal val application: InkstoneApplication) :
    f_2<a_2> {

    override fun accept(state: a_2?) {
        when (state) {
            a_2.FOREGROUND -> {
                Timber.d("[FOREGROUND] ${application.currentActivity?.get()?.localClassName ?: "unknown"}")
                application.appSession.onForeground()
                // A foreground caused by a deep link skips the restart timer. The flag is cleared
                // right after, so only that one transition is exempt.
                if (!application.isDeepLinkOpened) {
                    application.sessionTimer.start(RestartHomeAction(this))
                }
                application.isDeepLinkOpened = false
            }
            a_2.BACKGROUND -> {
                Timber.d("[BACKGROUND] ${application.currentActivity?.get()?.localClassName ?: "unknown"}")
                // Cancelling here means a restart can only fire from a timer started on a later
                // foreground.
                application.sessionTimer.cancel()
                application.appSession.onBackground()
            }
            else -> {
            }
        }
    }

}
