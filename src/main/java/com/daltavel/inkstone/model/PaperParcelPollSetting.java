/*
 * Converts a PollSetting to and from a Parcel as two strings, scheduler then option.
 */
package com.daltavel.inkstone.model;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelPollSetting {
  static final Parcelable.Creator<PollSetting> CREATOR
      = new Parcelable.Creator<PollSetting>() {
    @Override
    public PollSetting createFromParcel(Parcel parcel) {
      // Both fields are strings read by position, so the order must match writeToParcel. Swapping
      // one side would exchange the two values with no error.
      String scheduler = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String option = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
          return new PollSetting(scheduler, option);
    }

    @Override
    public PollSetting[] newArray(int size) {
      // Returns an array of the requested length with every slot null, as Parcelable.Creator
      // requires.
      return new PollSetting[size];
    }
  };



  private PaperParcelPollSetting() {
  }

  static void writeToParcel(PollSetting setting, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(setting.getScheduler(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel( setting.getOption(), dest, flags);
  }
}
