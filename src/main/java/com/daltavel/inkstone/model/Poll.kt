package com.daltavel.inkstone.model

import com.google.gson.annotations.SerializedName

/**
 * An article's poll; [None] when it has none. Any other value of the "poll" field reads as null,
 * which counts as having a poll.
 */
enum class Poll {
    @SerializedName("none")
    None
}
