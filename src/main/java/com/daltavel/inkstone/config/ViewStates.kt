/*
 * Numbers view states 0 to 5; only states 0 and 1 are readable outside this object.
 */
package com.daltavel.inkstone.config

object ViewStates {
    val defaultState: Int = 0
    val currentState: Int = 1
    private val stateTwo: Int = 2
    private val stateThree: Int = 3
    private val stateFour: Int = 4
    private val stateFive: Int = 5
}
