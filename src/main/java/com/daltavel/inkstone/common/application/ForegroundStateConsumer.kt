/*
 * Reacts to foreground and background changes by notifying the app session and starting or
 * cancelling the session timer that can send the user back to HomeActivity.
 */
package com.daltavel.inkstone.common.application

import com.jenzz.appstate.AppState
import io.reactivex.functions.Consumer
import timber.log.Timber

class ForegroundStateConsumer(internal val application: InkstoneApplication) :
    Consumer<AppState> {

    override fun accept(state: AppState?) {
        when (state) {
            AppState.FOREGROUND -> {
                Timber.d("[FOREGROUND] ${application.currentActivity?.get()?.localClassName ?: "unknown"}")
                application.appSession.onForeground()
                // The timer starts on foregrounding unless a deep link opened the app; the flag is
                // then cleared, so the next foregrounding starts it again.
                if (!application.isDeepLinkOpened) {
                    application.sessionTimer.start(RestartHomeAction(this))
                }
                application.isDeepLinkOpened = false
            }
            AppState.BACKGROUND -> {
                Timber.d("[BACKGROUND] ${application.currentActivity?.get()?.localClassName ?: "unknown"}")
                // The timer started on foregrounding is cancelled before the session is told it
                // went to the background.
                application.sessionTimer.cancel()
                application.appSession.onBackground()
            }
            else -> {
            }
        }
    }

}
