/*
 * Identifies a video by a nullable id and a title.
 */
package com.daltavel.inkstone.component.articles.cell

interface VideoInfo {
    val videoId : String?
    val title: String
}
