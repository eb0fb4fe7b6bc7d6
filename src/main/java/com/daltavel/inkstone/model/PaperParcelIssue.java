/*
 * Converts an Issue to and from a Parcel as five values in one order. These are issue info, the
 * archives list and next issue info as nested parcelables, then the list of child nodes, then the
 * free flag as an int. writeToParcel and createFromParcel walk these values in the same order.
 */
package com.daltavel.inkstone.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class PaperParcelIssue {
  static final Parcelable.Creator<Issue> CREATOR
      = new Parcelable.Creator<Issue>() {
    @Override
    public Issue createFromParcel(Parcel parcel) {
      IssueInfo issueInfo = issueInfoAdapter.readFromParcel( parcel);
      ArchivesList archivesList = archivesListAdapter.readFromParcel( parcel);
      NextIssueInfo nextIssueInfo = nextIssueInfoAdapter.readFromParcel( parcel);
      List<Node> children = nodeListAdapter.readFromParcel( parcel);
      // The flag is stored as an int, and only 1 reads as true. writeToParcel writes 1 for true
      // and 0 for false, so true comes back as 1 == 1 and false as 0 == 1.
      boolean isFree = parcel.readInt() == 1;
          return new Issue(issueInfo, archivesList, nextIssueInfo, children, isFree);
    }

    @Override
    public Issue[] newArray(int size) {
      return new Issue[size];
    }
  };

  static final paperparcel.TypeAdapter<IssueInfo> issueInfoAdapter = new paperparcel.internal.ParcelableAdapter<>(null);

  static final paperparcel.TypeAdapter<ArchivesList> archivesListAdapter = new paperparcel.internal.ParcelableAdapter<>(null);

  static final paperparcel.TypeAdapter<NextIssueInfo> nextIssueInfoAdapter = new paperparcel.internal.ParcelableAdapter<>(null);

      static final paperparcel.TypeAdapter<Node> nodeAdapter = new paperparcel.internal.ParcelableAdapter<>(null);

      /**
       * Handles the child list by passing each element through nodeAdapter. nodeAdapter is
       * declared above because Java does not let this initializer name it before its declaration.
       */
      static final paperparcel.TypeAdapter<List<Node>> nodeListAdapter = new paperparcel.internal.ListAdapter<>(nodeAdapter);



  private PaperParcelIssue() {
  }

  static void writeToParcel(Issue issue, Parcel dest, int flags) {
      issueInfoAdapter.writeToParcel( issue.getIssueInfo(), dest, flags);
      archivesListAdapter.writeToParcel( issue.getArchivesList(), dest, flags);
      nextIssueInfoAdapter.writeToParcel(issue.getNextIssueInfo(), dest, flags);
      // The children list is written with the list adapter directly, without writeNullable,
      // matching the direct readFromParcel call on the read side.
      nodeListAdapter.writeToParcel(issue.getChildren(), dest, flags);
      dest.writeInt(issue.isFree() ? 1 : 0);
  }
}
