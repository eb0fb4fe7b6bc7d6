package com.daltavel.inkstone.model

/**
 * Ids of the fixed pages: the home index and the editor's opinion overlay.
 */
object NodeIds {
    val homeNodeId = "home"
    val opinionNodeId = "opinion"
}
