/*
 * Converts FacebookShareInfo to and from a Parcel as two plain ints: the code, then the HTTP
 * response code.
 */
package com.daltavel.inkstone.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PaperParcelFacebookShareInfo {
  static final Parcelable.Creator<FacebookShareInfo> CREATOR
      = new Parcelable.Creator<FacebookShareInfo>() {
    @Override
    public FacebookShareInfo createFromParcel(Parcel parcel) {
      // Both fields are ints, so reading them in swapped order gives exchanged values, not an
      // error. The order must match writeToParcel.
      int code = parcel.readInt();
      int httpResponseCode = parcel.readInt();
          return new FacebookShareInfo(code, httpResponseCode);
    }

    @Override
    public FacebookShareInfo[] newArray(int size) {
      return new FacebookShareInfo[size];
    }
  };



  private PaperParcelFacebookShareInfo() {
  }

  static void writeToParcel(FacebookShareInfo info, Parcel dest, int flags) {
    dest.writeInt(info.getCode());
    dest.writeInt( info.getHttpResponseCode());
  }
}
