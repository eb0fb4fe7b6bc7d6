/*
 * Converts SNSLinks to and from a Parcel as six strings: qq, line, renren, twitter, weibo and
 * facebook. They are written and read in that order.
 */
package com.daltavel.inkstone.model;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelSNSLinks {
  static final Parcelable.Creator<SNSLinks> CREATOR
      = new Parcelable.Creator<SNSLinks>() {
    @Override
    public SNSLinks createFromParcel(Parcel parcel) {
      // All six are strings read by position with the same adapter, so nothing in the Parcel says
      // which link a value belongs to. This order must match writeToParcel exactly.
      String qq = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String line = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String renren = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String twitter = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String weibo = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String facebook = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
          // The constructor arguments follow the read order. As all are String, a swap would
          // compile and silently misplace links.
          return new SNSLinks(qq, line, renren, twitter, weibo, facebook);
    }

    @Override
    public SNSLinks[] newArray(int size) {
      return new SNSLinks[size];
    }
  };



  private PaperParcelSNSLinks() {
  }

  /**
   * Adding a network means a write here, a read at the same position in createFromParcel and a new
   * constructor argument.
   */
  static void writeToParcel(SNSLinks links, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(links.getQq(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(links.getLine(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(links.getRenren(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(links.getTwitter(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(links.getWeibo(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel( links.getFacebook(), dest, flags);
  }
}
