/*
 * Interface for implementers that can be told to show or hide.
 */
package com.daltavel.inkstone.component

interface ViewCallbacks {
    fun show()
    fun hide()
}
