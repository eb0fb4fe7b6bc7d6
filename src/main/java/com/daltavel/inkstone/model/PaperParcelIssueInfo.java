/*
 * Converts IssueInfo to and from a Parcel as twelve values: strings, a nullable date, two booleans
 * stored as ints, and two nested parcelables (a completion message and a cover article). Both
 * methods follow the same sequence. The types are mixed, so a read of the wrong kind at any
 * position shifts every later read.
 */
package com.daltavel.inkstone.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelIssueInfo {
  static final Parcelable.Creator<IssueInfo> CREATOR
      = new Parcelable.Creator<IssueInfo>() {
    @Override
    public IssueInfo createFromParcel(Parcel parcel) {
      String appLabel = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String label = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String tag = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      // The date sits between the tag and thumb strings. It is read with readNullable, matching
      // writeNullable in writeToParcel, so a missing date stays null.
      Date date = Utils.readNullable( parcel, dateAdapter);
      String thumb = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String title = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      // isProcessing is stored as an int, and only the value 1 reads as true.
      boolean isProcessing = parcel.readInt() == 1;
      CompletionMessage completionMessage = completionMessageAdapter.readFromParcel( parcel);
      // cover is a nested Article read through articleAdapter. It must be fully consumed before id
      // is read.
      Article cover = articleAdapter.readFromParcel( parcel);
      String id = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String stid = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      // The last value on both sides. isLatestIssue is written as 1 or 0.
      boolean isLatestIssue = parcel.readInt() == 1;
      return new IssueInfo(appLabel, label, tag, date, thumb, title, isProcessing, completionMessage, cover, id, stid, isLatestIssue);
    }

    @Override
    public IssueInfo[] newArray(int size) {
      return new IssueInfo[size];
    }
  };

  /**
   * Shared by both directions for the date field.
   */
  static final paperparcel.TypeAdapter<Date> dateAdapter = new paperparcel.internal.DateAdapter();

  static final paperparcel.TypeAdapter<CompletionMessage> completionMessageAdapter = new paperparcel.internal.ParcelableAdapter<>(null);

  static final paperparcel.TypeAdapter<Article> articleAdapter = new paperparcel.internal.ParcelableAdapter<>(null);

  private PaperParcelIssueInfo() {
  }

  static void writeToParcel(IssueInfo info, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(info.getAppLabel(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(info.getLabel(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(info.getTag(), dest, flags);
    Utils.writeNullable( info.getDate(), dest, flags, dateAdapter);
    StaticAdapters.STRING_ADAPTER.writeToParcel( info.getThumb(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel( info.getTitle(), dest, flags);
    dest.writeInt(info.isProcessing() ? 1 : 0);
    completionMessageAdapter.writeToParcel( info.getCompletionMessage(), dest, flags);
    articleAdapter.writeToParcel( info.getCover(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(info.getId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(info.getStid(), dest, flags);
    // Example: isLatestIssue true writes 1, which createFromParcel reads back as 1 == 1, true.
    dest.writeInt(info.isLatestIssue() ? 1 : 0);
  }
}
