/*
 * Sealed set of three singleton directions from which a child node is presented; each toString
 * returns its own name, so logs show Right, Left or Single.
 */
package com.daltavel.inkstone.component.articles

sealed class ChildNodePresentDirection {
    object Right : ChildNodePresentDirection() {
        override fun toString(): String {
            return "Right"
        }
    }

    object Left : ChildNodePresentDirection() {
        override fun toString(): String {
            return "Left"
        }
    }

    object Single : ChildNodePresentDirection() {
        override fun toString(): String {
            return "Single"
        }
    }
}
