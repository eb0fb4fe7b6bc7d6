/*
 * Holds a message's text, action label and optional action callback.
 */
package com.daltavel.inkstone.component.home

data class NotifyMessage(
        val content: String = "",
        val actionTitle: String = "",
        val actionCallback: (() -> Unit)? = null)
