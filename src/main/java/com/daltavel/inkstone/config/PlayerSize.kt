/*
 * Shared mutable player height and width, defaulting to 660 and 385.
 */
package com.daltavel.inkstone.config

object PlayerSize {
    var height = 660f
    var width = 385f
}
