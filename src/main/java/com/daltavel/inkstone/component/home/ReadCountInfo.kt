/*
 * Read count and its maximum, read by Gson from read_count and max_read_count, both defaulting to
 * zero.
 */
package com.daltavel.inkstone.component.home

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReadCountInfo(
    @Expose @SerializedName("read_count") val readCount: Int = 0,
    @Expose @SerializedName("max_read_count") val maxReadCount: Int = 0) {

}
