/*
 * Stores the ReadStateFields values under fixed keys in one private shared preferences file named
 * storage_io. Because the keys are fixed, every instance reads and writes the same single set of
 * times, flags and ratio. Getters read the file on each call, and setters write through apply().
 */
package com.daltavel.inkstone.component.data

import android.content.Context

/**
 * ReadStateFields kept in the app's shared preferences, so they outlive the process.
 */
class StorageIOImpl(context: Context) : ReadStateFields {

    /**
     * MODE_PRIVATE keeps the file readable only by this app.
     */
    private val prefs = context.getSharedPreferences("storage_io", Context.MODE_PRIVATE)

    /**
     * A time that was never set reads as 0L.
     */
    private fun long(key: String) = prefs.getLong(key, 0L)
    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * later getter in the same process sees the new value.
     */
    private fun setLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()
    /**
     * A flag that was never set reads as false.
     */
    private fun flag(key: String) = prefs.getBoolean(key, false)
    private fun setFlag(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    override fun getCreatedTime(): Long = long("created_time")
    override fun setCreatedTime(timeStamp: Long) = setLong("created_time", timeStamp)
    override fun getUpdatedTime(): Long = long("updated_time")
    override fun setUpdatedTime(timeStamp: Long) = setLong("updated_time", timeStamp)
    override fun getReadTime(): Long = long("read_time")
    override fun setReadTime(timeStamp: Long) = setLong("read_time", timeStamp)
    override fun getViewedTime(): Long = long("viewed_time")
    override fun setViewedTime(timeStamp: Long) = setLong("viewed_time", timeStamp)

    override fun setViewed(isViewed: Boolean) = setFlag("viewed", isViewed)
    override fun isViewed(): Boolean = flag("viewed")
    override fun setRead(isRead: Boolean) = setFlag("read", isRead)
    override fun isRead(): Boolean = flag("read")
    override fun setPlayingAudio(isPlayingAudio: Boolean) = setFlag("playing_audio", isPlayingAudio)
    override fun isPlayingAudio(): Boolean = flag("playing_audio")

    /**
     * Uses an int key of its own; an unset ratio reads as 0.
     */
    override fun setReadRatio(ratio: Int) = prefs.edit().putInt("read_ratio", ratio).apply()
    override fun getReadRatio(): Int = prefs.getInt("read_ratio", 0)
    /**
     * This class writes neither completed nor synced, so each reads false unless the file already
     * holds the key.
     */
    override fun isCompleted(): Boolean = flag("completed")
    override fun isSynced(): Boolean = flag("synced")
    override fun setConvertedToAudio(isConvertedToAudio: Boolean) = setFlag("converted_to_audio", isConvertedToAudio)
    override fun isConvertedToAudio(): Boolean = flag("converted_to_audio")
}
