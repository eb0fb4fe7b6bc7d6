/*
 * Converts PrivacyPolicyRemoteSettings to and from a Parcel in a fixed order on both sides. The
 * values are the enabled flag as an int, the popup description string, an int array of timeout
 * settings, then a long timestamp.
 */
package com.daltavel.inkstone.model;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelPrivacyPolicyRemoteSettings {
  static final Parcelable.Creator<PrivacyPolicyRemoteSettings> CREATOR
      = new Parcelable.Creator<PrivacyPolicyRemoteSettings>() {
    @Override
    public PrivacyPolicyRemoteSettings createFromParcel(Parcel parcel) {
      // Only 1 reads as true; writeToParcel writes 1 for true and 0 for false.
      boolean isEnabled = parcel.readInt() == 1;
      String popupDescription = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      // The whole int array is read with the same INT_ARRAY_ADAPTER that writes it.
      int[] timeoutSettings = StaticAdapters.INT_ARRAY_ADAPTER.readFromParcel( parcel);
      // Read with readLong to match writeLong. An int read here would take only four of the eight
      // bytes and misalign anything after it.
      long ruleSettingTimestamp = parcel.readLong();
          return new PrivacyPolicyRemoteSettings(isEnabled, popupDescription, timeoutSettings, ruleSettingTimestamp);
    }

    @Override
    public PrivacyPolicyRemoteSettings[] newArray(int size) {
      return new PrivacyPolicyRemoteSettings[size];
    }
  };



  private PaperParcelPrivacyPolicyRemoteSettings() {
  }

  static void writeToParcel(PrivacyPolicyRemoteSettings settings, Parcel dest,
      int flags) {
    dest.writeInt(settings.isEnabled() ? 1 : 0);
    StaticAdapters.STRING_ADAPTER.writeToParcel(settings.getPopupDescription(), dest, flags);
    StaticAdapters.INT_ARRAY_ADAPTER.writeToParcel(settings.getTimeoutSettings(), dest, flags);
    dest.writeLong( settings.getRuleSettingTimestamp());
  }
}
