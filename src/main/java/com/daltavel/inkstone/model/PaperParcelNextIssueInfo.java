package com.daltavel.inkstone.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.a.C;
import paperparcel.a.E;

/**
 * The parcel holds the raw stid, the latest issue time, then the NextIssue list. The write uses
 * getRawStid, and the constructor receives that raw value exactly as read.
 */
final class PaperParcelNextIssueInfo {
  static final Parcelable.Creator<NextIssueInfo> CREATOR
      = new Parcelable.Creator<NextIssueInfo>() {
    @Override
    public NextIssueInfo createFromParcel(Parcel parcel) {
      String __raw_stid = C.x.a( parcel);
      String latestIssueTime = C.x.a( parcel);
      List<NextIssue> nextIssue = E.a(parcel, nextIssueListAdapter);
          return new NextIssueInfo(__raw_stid, latestIssueTime, nextIssue);
    }

    @Override
    public NextIssueInfo[] newArray(int size) {
      return new NextIssueInfo[size];
    }
  };

  static final paperparcel.a_2<NextIssue> nextIssueAdapter = new paperparcel.a.c_2<>(null);

  /**
   * Built from nextIssueAdapter, so each list element is handled the same way on both sides.
   */
  static final paperparcel.a_2<List<NextIssue>> nextIssueListAdapter = new paperparcel.a.b_2<>(nextIssueAdapter);

  private PaperParcelNextIssueInfo() {
  }

  static void writeToParcel(NextIssueInfo info, Parcel dest, int flags) {
    C.x.a(info.getRawStid(), dest, flags);
    C.x.a(info.getLatestIssueTime(), dest, flags);
    E.a( info.getNextIssue(), dest, flags, nextIssueListAdapter);
  }
}
