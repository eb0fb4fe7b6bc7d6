/*
 * Closed set of commands for the video view; only orientation changes carry data.
 */
package com.daltavel.inkstone.component.articles.cell

sealed class VideoAction {
    data class OrientationChanged(val orientation: Int) : VideoAction()
    object PlayVideo : VideoAction()
    object ReleaseVideo : VideoAction()
    object PauseVideo : VideoAction()
}
