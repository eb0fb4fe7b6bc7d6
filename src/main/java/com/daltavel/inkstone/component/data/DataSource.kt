package com.daltavel.inkstone.component.data

interface DataSource<in ContentType, Value, Input, Output> {
    val tag: String

    /**
     * Messages are prefixed with the tag, e.g. "[NetworkDataSource] ...".
     */
    fun error(message: String) {
        timber.log.Timber.e("[$tag] $message")
    }

    // Debug messages are not written anywhere by default.
    fun debug(message: String) {
    }
}
