package com.daltavel.inkstone.model;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.a.C;

/**
 * The parcel holds ogType, then the share info, then the OG object. Both methods must keep this
 * order.
 */
final class PaperParcelFacebookOpenGraphData {
  static final Parcelable.Creator<FacebookOpenGraphData> CREATOR
      = new Parcelable.Creator<FacebookOpenGraphData>() {
    @Override
    public FacebookOpenGraphData createFromParcel(Parcel parcel) {
      String ogType = C.x.a(parcel);
      FacebookShareInfo shareInfo = shareInfoAdapter.a( parcel);
      FacebookOGObject oGObject = ogObjectAdapter.a( parcel);
          return new FacebookOpenGraphData(ogType, shareInfo, oGObject);
    }

    @Override
    public FacebookOpenGraphData[] newArray(int size) {
      return new FacebookOpenGraphData[size];
    }
  };

  /**
   * The write side uses these same adapter instances, so each nested value is read back with the
   * adapter that wrote it.
   */
  static final paperparcel.a_2<FacebookShareInfo> shareInfoAdapter = new paperparcel.a.c_2<>(null);

  static final paperparcel.a_2<FacebookOGObject> ogObjectAdapter = new paperparcel.a.c_2<>(null);

  private PaperParcelFacebookOpenGraphData() {
  }

  static void writeToParcel(FacebookOpenGraphData data, Parcel dest, int flags) {
    C.x.a(data.getOgType(), dest, flags);
    shareInfoAdapter.a(data.getShareInfo(), dest, flags);
    ogObjectAdapter.a( data.getOGObject(), dest, flags);
  }
}
