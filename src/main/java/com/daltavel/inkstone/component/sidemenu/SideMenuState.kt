package com.daltavel.inkstone.component.sidemenu

/**
 * The side menu's state as the node root publishes it.
 */
enum class SideMenuState {
    opened
}
