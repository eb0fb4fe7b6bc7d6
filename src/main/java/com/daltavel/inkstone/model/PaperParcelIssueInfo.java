package com.daltavel.inkstone.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import paperparcel.a.C;
import paperparcel.a.E;

/**
 * Holds twelve values, with two booleans among the object fields. A new field must go at the same
 * position in both methods, not appended to only one.
 */
final class PaperParcelIssueInfo {
  static final Parcelable.Creator<IssueInfo> CREATOR
      = new Parcelable.Creator<IssueInfo>() {
    @Override
    public IssueInfo createFromParcel(Parcel parcel) {
      String appLabel = C.x.a(parcel);
      String label = C.x.a(parcel);
      String tag = C.x.a( parcel);
      Date date = E.a( parcel, dateAdapter);
      String thumb = C.x.a( parcel);
      String title = C.x.a( parcel);
      // Written as 1 or 0; only 1 reads back as true.
      boolean isProcessing = parcel.readInt() == 1;
      CompletionMessage completionMessage = completionMessageAdapter.a( parcel);
      Article cover = articleAdapter.a( parcel);
      String id = C.x.a( parcel);
      String stid = C.x.a( parcel);
      // The last value; it uses the same 1/0 int encoding as isProcessing.
      boolean isLatestIssue = parcel.readInt() == 1;
      return new IssueInfo(appLabel, label, tag, date, thumb, title, isProcessing, completionMessage, cover, id, stid, isLatestIssue);
    }

    @Override
    public IssueInfo[] newArray(int size) {
      return new IssueInfo[size];
    }
  };

  static final paperparcel.a_2<Date> dateAdapter = new paperparcel.a.d_2<>();

  static final paperparcel.a_2<CompletionMessage> completionMessageAdapter = new paperparcel.a.c_2<>(null);

  static final paperparcel.a_2<Article> articleAdapter = new paperparcel.a.c_2<>(null);

  private PaperParcelIssueInfo() {
  }

  static void writeToParcel(IssueInfo info, Parcel dest, int flags) {
    C.x.a(info.getAppLabel(), dest, flags);
    C.x.a(info.getLabel(), dest, flags);
    C.x.a(info.getTag(), dest, flags);
    // Uses the same dateAdapter instance as createFromParcel.
    E.a( info.getDate(), dest, flags, dateAdapter);
    C.x.a( info.getThumb(), dest, flags);
    C.x.a( info.getTitle(), dest, flags);
    dest.writeInt(info.isProcessing() ? 1 : 0);
    completionMessageAdapter.a( info.getCompletionMessage(), dest, flags);
    articleAdapter.a( info.getCover(), dest, flags);
    C.x.a(info.getId(), dest, flags);
    C.x.a(info.getStid(), dest, flags);
    dest.writeInt(info.isLatestIssue() ? 1 : 0);
  }
}
