/*
 * Keeps fixed integers in one singleton object. Only state can be read from outside it.
 */
package com.daltavel.inkstone.component.sidemenu

object SideMenuConstants {

    val state : Int = 2

    private const val CODE_ONE      : Int = 1
    private const val CODE_THREE    : Int = 3
    private const val CODE_FOUR     : Int = 4
}
