/*
 * Maps read status to integers: Unread is 1, Read is 2.
 */
package com.daltavel.inkstone.model

sealed class ReadState(val value: Int) {
    object Unread : ReadState(1)
    object Read : ReadState(2)

    companion object
}
