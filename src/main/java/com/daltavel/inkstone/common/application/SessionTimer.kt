package com.daltavel.inkstone.common.application

import com.daltavel.inkstone.manager.BackgroundTimeTracker

/**
 * The session runs while the app is in the foreground: cancel stops it when the app goes to the
 * background, and start runs the action when the app comes back after the session time.
 */
class SessionTimer(private val backgroundTimeTracker: BackgroundTimeTracker) {

    fun start(action: () -> Unit) = backgroundTimeTracker.runIfTimedOut(action)

    fun cancel() = backgroundTimeTracker.recordBackgroundTime()
}
