package com.daltavel.inkstone.base.event

/**
 * Outcome of a request as the home screen's consumers read it: Failure carries the message shown
 * to the user.
 */
sealed class RequestResult {
    object Success : RequestResult()
    data class Failure(val message: String) : RequestResult()
}
