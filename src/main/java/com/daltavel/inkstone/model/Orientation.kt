/*
 * Supplies the fixed orientation strings portrait, square and landscape.
 */
package com.daltavel.inkstone.model

object Orientation {
    val portrait: String
        get() = "portrait"
    val square: String
        get() = "square"
    val landscape: String
        get() = "landscape"
}
