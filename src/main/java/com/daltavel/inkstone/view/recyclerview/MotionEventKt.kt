/*
 * Builds a one-line debug string for a MotionEvent with its action, action index, that pointer's
 * id and the event's x and y.
 */
package com.daltavel.inkstone.view.recyclerview

import android.view.MotionEvent

fun MotionEvent.debugDescription(): String {
    val buffer = StringBuilder()

    with(buffer) {
        append("MotionEvent(")
        append("action: $action,")
        append(" index($actionIndex),")
        append(" pointerId(${getPointerId(actionIndex)}),")
        append(" loc: (x: $x, y: $y)")
        append(")")
    }

    return buffer.toString()
}
