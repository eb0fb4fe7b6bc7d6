/*
 * Holds the authors group's background, divider and bracket colors, each defaulting to zero.
 */
package com.daltavel.inkstone.component.articles

data class NodeAuthorsCellGroupStyle(@Suppress("WeakerAccess") val bgColor: Int = 0,
                                     val dividerColor: Int = 0,
                                     val bracketColor: Int = 0)
