package com.daltavel.inkstone.model;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.a.C;

/**
 * Writes two strings, scheduler then option. Swapping the order on one side exchanges the values
 * without error.
 */
final class PaperParcelPollSetting {
  static final Parcelable.Creator<PollSetting> CREATOR
      = new Parcelable.Creator<PollSetting>() {
    @Override
    public PollSetting createFromParcel(Parcel parcel) {
      String scheduler = C.x.a( parcel);
      String option = C.x.a( parcel);
          return new PollSetting(scheduler, option);
    }

    @Override
    public PollSetting[] newArray(int size) {
      return new PollSetting[size];
    }
  };



  private PaperParcelPollSetting() {
  }

  static void writeToParcel(PollSetting setting, Parcel dest, int flags) {
    C.x.a(setting.getScheduler(), dest, flags);
    C.x.a( setting.getOption(), dest, flags);
  }
}
