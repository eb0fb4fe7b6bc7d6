/*
 * Converts a GenericNode to and from a Parcel as three strings: stid, id, then title.
 */
package com.daltavel.inkstone.model;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelGenericNode {
  static final Parcelable.Creator<GenericNode> CREATOR
      = new Parcelable.Creator<GenericNode>() {
    @Override
    public GenericNode createFromParcel(Parcel parcel) {
      // All three fields use the same string adapter, so nothing in the Parcel tells them apart.
      // The reads must stay in the order stid, id, title, as in writeToParcel, or values land in
      // the wrong fields with no error.
      String stid = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String id = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String title = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
          return new GenericNode(stid, id, title);
    }

    @Override
    public GenericNode[] newArray(int size) {
      // Returns an array of the requested length with every slot null, as the Parcelable.Creator
      // contract needs.
      return new GenericNode[size];
    }
  };



  private PaperParcelGenericNode() {
  }

  static void writeToParcel(GenericNode node, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(node.getStid(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(node.getId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel( node.getTitle(), dest, flags);
  }
}
