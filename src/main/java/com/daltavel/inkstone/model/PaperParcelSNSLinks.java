package com.daltavel.inkstone.model;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.a.C;

/**
 * Writes six link strings: qq, line, renren, twitter, weibo, facebook. The read order must match
 * exactly, or a link moves to another network with no error.
 */
final class PaperParcelSNSLinks {
  static final Parcelable.Creator<SNSLinks> CREATOR
      = new Parcelable.Creator<SNSLinks>() {
    @Override
    public SNSLinks createFromParcel(Parcel parcel) {
      String qq = C.x.a( parcel);
      String line = C.x.a( parcel);
      String renren = C.x.a( parcel);
      String twitter = C.x.a( parcel);
      String weibo = C.x.a( parcel);
      String facebook = C.x.a( parcel);
          return new SNSLinks(qq, line, renren, twitter, weibo, facebook);
    }

    @Override
    public SNSLinks[] newArray(int size) {
      return new SNSLinks[size];
    }
  };



  private PaperParcelSNSLinks() {
  }

  static void writeToParcel(SNSLinks links, Parcel dest, int flags) {
    C.x.a(links.getQq(), dest, flags);
    C.x.a(links.getLine(), dest, flags);
    C.x.a(links.getRenren(), dest, flags);
    C.x.a(links.getTwitter(), dest, flags);
    C.x.a(links.getWeibo(), dest, flags);
    C.x.a( links.getFacebook(), dest, flags);
  }
}
