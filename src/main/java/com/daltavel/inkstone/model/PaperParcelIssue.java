package com.daltavel.inkstone.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The parcel holds the issue info, archives list, next-issue info and children, then the free
 * flag.
 */
final class PaperParcelIssue {
  static final Parcelable.Creator<Issue> CREATOR
      = new Parcelable.Creator<Issue>() {
    @Override
    public Issue createFromParcel(Parcel parcel) {
      IssueInfo issueInfo = issueInfoAdapter.a( parcel);
      ArchivesList archivesList = archivesListAdapter.a( parcel);
      NextIssueInfo nextIssueInfo = nextIssueInfoAdapter.a( parcel);
      List<Node> children = nodeListAdapter.a( parcel);
      // A boolean is sent as an int: 1 for true, 0 for false. Any other int reads back as false.
      boolean isFree = parcel.readInt() == 1;
          return new Issue(issueInfo, archivesList, nextIssueInfo, children, isFree);
    }

    @Override
    public Issue[] newArray(int size) {
      return new Issue[size];
    }
  };

  static final paperparcel.a_2<IssueInfo> issueInfoAdapter = new paperparcel.a.c_2<>(null);

  static final paperparcel.a_2<ArchivesList> archivesListAdapter = new paperparcel.a.c_2<>(null);

  static final paperparcel.a_2<NextIssueInfo> nextIssueInfoAdapter = new paperparcel.a.c_2<>(null);

      static final paperparcel.a_2<Node> nodeAdapter = new paperparcel.a.c_2<>(null);

      /**
       * Built from nodeAdapter, so each child Node is handled by the same adapter on both sides.
       */
      static final paperparcel.a_2<List<Node>> nodeListAdapter = new paperparcel.a.b_2<>(nodeAdapter);



  private PaperParcelIssue() {
  }

  static void writeToParcel(Issue issue, Parcel dest, int flags) {
      issueInfoAdapter.a( issue.getIssueInfo(), dest, flags);
      archivesListAdapter.a( issue.getArchivesList(), dest, flags);
      nextIssueInfoAdapter.a(issue.getNextIssueInfo(), dest, flags);
      nodeListAdapter.a(issue.getChildren(), dest, flags);
      dest.writeInt(issue.isFree() ? 1 : 0);
  }
}
