/*
 * Converts NextIssueInfo to and from a Parcel as three values: the raw stid string, the latest
 * issue time string, and a nullable list of NextIssue values. The list is written through
 * writeNullable with a list adapter that passes each item to a per-item parcelable adapter.
 */
package com.daltavel.inkstone.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelNextIssueInfo {
  static final Parcelable.Creator<NextIssueInfo> CREATOR
      = new Parcelable.Creator<NextIssueInfo>() {
    @Override
    public NextIssueInfo createFromParcel(Parcel parcel) {
      // The stid is written from getRawStid and read into __raw_stid. It is the first value in the
      // Parcel on both sides.
      String __raw_stid = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String latestIssueTime = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      // readNullable matches writeNullable for the list, so a null list stays null.
      List<NextIssue> nextIssue = Utils.readNullable(parcel, nextIssueListAdapter);
          return new NextIssueInfo(__raw_stid, latestIssueTime, nextIssue);
    }

    @Override
    public NextIssueInfo[] newArray(int size) {
      return new NextIssueInfo[size];
    }
  };

  static final paperparcel.TypeAdapter<NextIssue> nextIssueAdapter = new paperparcel.internal.ParcelableAdapter<>(null);

  /**
   * Passes each element to nextIssueAdapter. That adapter is declared first because Java rejects
   * naming it in an initializer that comes before its declaration.
   */
  static final paperparcel.TypeAdapter<List<NextIssue>> nextIssueListAdapter = new paperparcel.internal.ListAdapter<>(nextIssueAdapter);

  private PaperParcelNextIssueInfo() {
  }

  static void writeToParcel(NextIssueInfo info, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(info.getRawStid(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(info.getLatestIssueTime(), dest, flags);
    Utils.writeNullable( info.getNextIssue(), dest, flags, nextIssueListAdapter);
  }
}
