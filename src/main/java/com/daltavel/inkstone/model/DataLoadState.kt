package com.daltavel.inkstone.model

/**
 * Sealed class that indicate the state of loading data
 */
sealed class DataLoadState<out T> {

    /**
     * Initial non-loaded state
     */
    class Initial<T> : DataLoadState<T>()

    /**
     * Loading in progress state
     */
    class Loading<T> : DataLoadState<T>()

    /**
     * Loaded state with data object
     */
    data class Loaded<T>(val data: T? = null) : DataLoadState<T>()

    /**
     * Empty state with no data
     */
    class Empty<T> : DataLoadState<T>()

    /**
     * Error state with the exception that caused it
     */
    data class Error<T>(val exception: Throwable) : DataLoadState<T>()
}
