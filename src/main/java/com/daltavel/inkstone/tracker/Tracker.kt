package com.daltavel.inkstone.tracker

/**
 * The events of the node root screen, and where a newsletter cell is shown.
 */
object Tracker {

    abstract class Event : GAEvent() {
        override fun category() = "Node Root"

        class NodeRoot : Event() {
            override fun action() = "Show"
        }

        class Refresh : Event() {
            override fun action() = "Refresh"
        }
    }

    enum class CellLocation { INLINES, MENU, INDEX }
}
