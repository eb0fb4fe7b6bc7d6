package app.adapters

import io.reactivex.functions.Function

/**
 * Function that ignores its input and returns Unit.
 */
object UnitConsumer : Function<Any?, Unit> {
    /**
     * apply only forwards to consume, which discards any value, null included.
     */
    override fun apply(t: Any?) {
        consume(t)
    }

    fun consume(t: Any?) {
        // DO NOTHING
    }
}
