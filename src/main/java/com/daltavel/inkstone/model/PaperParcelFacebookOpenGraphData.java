/*
 * Converts FacebookOpenGraphData to and from a Parcel as three values in a fixed order: the og
 * type string, the nested share info and the nested object. Each nested value goes through its own
 * adapter, and createFromParcel must read in the order writeToParcel writes.
 */
package com.daltavel.inkstone.model;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelFacebookOpenGraphData {
  static final Parcelable.Creator<FacebookOpenGraphData> CREATOR
      = new Parcelable.Creator<FacebookOpenGraphData>() {
    @Override
    public FacebookOpenGraphData createFromParcel(Parcel parcel) {
      String ogType = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      // Nested values are read with the same adapter instances that writeToParcel uses, so each
      // nested object is fully consumed before the next field is read.
      FacebookShareInfo shareInfo = shareInfoAdapter.readFromParcel( parcel);
      FacebookOGObject oGObject = ogObjectAdapter.readFromParcel( parcel);
          return new FacebookOpenGraphData(ogType, shareInfo, oGObject);
    }

    @Override
    public FacebookOpenGraphData[] newArray(int size) {
      return new FacebookOpenGraphData[size];
    }
  };

  /**
   * Created once as a static field and shared by every read and every write.
   */
  static final paperparcel.TypeAdapter<FacebookShareInfo> shareInfoAdapter = new paperparcel.internal.ParcelableAdapter<>(null);

  static final paperparcel.TypeAdapter<FacebookOGObject> ogObjectAdapter = new paperparcel.internal.ParcelableAdapter<>(null);

  private PaperParcelFacebookOpenGraphData() {
  }

  static void writeToParcel(FacebookOpenGraphData data, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(data.getOgType(), dest, flags);
    shareInfoAdapter.writeToParcel(data.getShareInfo(), dest, flags);
    ogObjectAdapter.writeToParcel( data.getOGObject(), dest, flags);
  }
}
