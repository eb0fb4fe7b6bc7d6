/*
 * An Interaction whose spacing is fixed at zero and whose constructor is protected.
 */
package com.daltavel.inkstone.component.articles

class PlaceholderCellData protected constructor() : Interaction() {
    val spacing = 0
}
