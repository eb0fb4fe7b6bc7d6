package com.daltavel.inkstone.model;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.a.C;

/**
 * Writes seven strings, ending with the raw stid from getRawStid. videoheight is also a string,
 * and since every field shares that type, an order mistake swaps values instead of failing.
 */
final class PaperParcelVideoSet {
  static final Parcelable.Creator<VideoSet> CREATOR
      = new Parcelable.Creator<VideoSet>() {
    @Override
    public VideoSet createFromParcel(Parcel parcel) {
      String videooptions = C.x.a( parcel);
      String videoheight = C.x.a( parcel);
      String videoposter = C.x.a( parcel);
      String videoauthorid = C.x.a( parcel);
      String videoid = C.x.a( parcel);
      String videodatetime = C.x.a( parcel);
      String __raw_stid = C.x.a( parcel);
          return new VideoSet(videooptions, videoheight, videoposter, videoauthorid, videoid, videodatetime, __raw_stid);
    }

    @Override
    public VideoSet[] newArray(int size) {
      return new VideoSet[size];
    }
  };

  private PaperParcelVideoSet() {
  }

  static void writeToParcel(VideoSet set, Parcel dest, int flags) {
    C.x.a(set.getVideooptions(), dest, flags);
    C.x.a(set.getVideoheight(), dest, flags);
    C.x.a(set.getVideoposter(), dest, flags);
    C.x.a(set.getVideoauthorid(), dest, flags);
    C.x.a(set.getVideoid(), dest, flags);
    C.x.a(set.getVideodatetime(), dest, flags);
    C.x.a( set.getRawStid(), dest, flags);
  }
}
