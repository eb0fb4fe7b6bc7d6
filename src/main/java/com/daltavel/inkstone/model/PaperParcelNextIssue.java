/*
 * Converts a NextIssue to and from a Parcel as a single nullable release time date.
 */
package com.daltavel.inkstone.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import paperparcel.internal.Utils;

final class PaperParcelNextIssue {
  static final Parcelable.Creator<NextIssue> CREATOR
      = new Parcelable.Creator<NextIssue>() {
    @Override
    public NextIssue createFromParcel(Parcel parcel) {
      // readNullable pairs with writeNullable in writeToParcel, so a NextIssue with no release
      // time comes back with null.
      Date releaseTime = Utils.readNullable( parcel, dateAdapter);
          return new NextIssue(releaseTime);
    }

    @Override
    public NextIssue[] newArray(int size) {
      return new NextIssue[size];
    }
  };

  /**
   * Used by both the read and the write. It is only touched when those methods run, after class
   * initialization.
   */
  static final paperparcel.TypeAdapter<Date> dateAdapter = new paperparcel.internal.DateAdapter();

  private PaperParcelNextIssue() {
  }

  static void writeToParcel(NextIssue issue, Parcel dest, int flags) {
    Utils.writeNullable( issue.getReleaseTime(), dest, flags, dateAdapter);
  }
}
