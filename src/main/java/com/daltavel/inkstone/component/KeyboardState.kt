/*
 * Two states, OPEN and CLOSED, for whether the keyboard shows.
 */
package com.daltavel.inkstone.component

enum class KeyboardState {
    OPEN, CLOSED
}
