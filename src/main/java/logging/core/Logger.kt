package logging.core

import timber.log.Timber

/**
 * The app's one logger, over Timber: log is info level, debug and error their own levels.
 */
object Logger {
    fun log(message: String) = Timber.i(message)

    fun debug(message: String) = Timber.d(message)

    fun error(message: String) = Timber.e(message)

    fun exception(throwable: Throwable) = Timber.e(throwable)
}
