/*
 * Holds the tpid and pid identifiers that Gson reads from JSON.
 */
package com.daltavel.inkstone.model.audience

import com.google.gson.annotations.SerializedName

data class Audience (
    @SerializedName("tpid") private var tpid: String?,
    @SerializedName("pid") var pid: String?
)
