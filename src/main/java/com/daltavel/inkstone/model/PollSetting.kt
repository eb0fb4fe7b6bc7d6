package com.daltavel.inkstone.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Remote-config "poll_settings": the poll page hosts (live and staging) an article's poll cell
 * loads from. Only scheduler and option go into the parcel (PaperParcelPollSetting).
 */
data class PollSetting(
        @SerializedName("scheduler") val scheduler: String? = null,
        @SerializedName("option") val option: String? = null
) : Parcelable {
    @SerializedName("host")
    val host: String? = null

    @SerializedName("staging_host")
    val stagingHost: String? = null

    override fun writeToParcel(dest: Parcel, flags: Int) = PaperParcelPollSetting.writeToParcel(this, dest, flags)

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PollSetting> = PaperParcelPollSetting.CREATOR
    }
}
