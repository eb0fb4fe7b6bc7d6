/*
 * Contract for an item's read-tracking state: timestamps held as Long values, viewed, read, audio
 * and completion flags, and a read ratio held as an Int.
 */
package com.daltavel.inkstone.component.data

interface ReadStateFields {
    fun getCreatedTime(): Long
    fun setCreatedTime(timeStamp: Long)
    fun getUpdatedTime(): Long
    fun setUpdatedTime(timeStamp: Long)
    fun getReadTime(): Long
    fun setReadTime(timeStamp: Long)
    fun getViewedTime(): Long
    fun setViewedTime(timeStamp: Long)

    fun setViewed(isViewed: Boolean)
    fun isViewed(): Boolean
    fun setRead(isRead: Boolean)
    fun isRead(): Boolean
    fun setPlayingAudio(isPlayingAudio: Boolean)
    fun isPlayingAudio(): Boolean

    fun setReadRatio(ratio: Int)
    fun getReadRatio(): Int
    /**
     * Completion and sync status can only be read through this interface; it has no setters for
     * them.
     */
    fun isCompleted(): Boolean
    fun isSynced(): Boolean
    fun setConvertedToAudio(isConvertedToAudio: Boolean)
    fun isConvertedToAudio(): Boolean
}
