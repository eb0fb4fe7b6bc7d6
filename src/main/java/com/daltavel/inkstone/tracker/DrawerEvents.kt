/*
 * Side Menu events for the drawer opening and closing; the two differ only in their action and
 * carry no label or value.
 */
package com.daltavel.inkstone.tracker

class DrawerOpenedEvent : GAEvent() {
    override fun category() = "Side Menu"
    override fun action() = "Open"
}

class DrawerClosedEvent : GAEvent() {
    override fun category() = "Side Menu"
    override fun action() = "Close"
}
