package com.daltavel.inkstone.model;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.a.C;

/**
 * Writes three strings: stid, id, title. They share one type, so reordering one side swaps the
 * values without any read error.
 */
final class PaperParcelGenericNode {
  static final Parcelable.Creator<GenericNode> CREATOR
      = new Parcelable.Creator<GenericNode>() {
    @Override
    public GenericNode createFromParcel(Parcel parcel) {
      String stid = C.x.a( parcel);
      String id = C.x.a( parcel);
      String title = C.x.a( parcel);
          return new GenericNode(stid, id, title);
    }

    @Override
    public GenericNode[] newArray(int size) {
      return new GenericNode[size];
    }
  };



  private PaperParcelGenericNode() {
  }

  static void writeToParcel(GenericNode node, Parcel dest, int flags) {
    C.x.a(node.getStid(), dest, flags);
    C.x.a(node.getId(), dest, flags);
    C.x.a( node.getTitle(), dest, flags);
  }
}
