/*
 * Converts a VideoSet to and from a Parcel as seven strings, from the video options through the
 * raw stid. The order is the same on both sides.
 */
package com.daltavel.inkstone.model;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelVideoSet {
  static final Parcelable.Creator<VideoSet> CREATOR
      = new Parcelable.Creator<VideoSet>() {
    @Override
    public VideoSet createFromParcel(Parcel parcel) {
      // Each read takes the next string by position, so the order must match writeToParcel. A swap
      // between string fields gives wrong values and no error.
      String videooptions = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String videoheight = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String videoposter = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String videoauthorid = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String videoid = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String videodatetime = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      // The last value, written from getRawStid, is read into __raw_stid and passed as the seventh
      // constructor argument.
      String __raw_stid = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
          return new VideoSet(videooptions, videoheight, videoposter, videoauthorid, videoid, videodatetime, __raw_stid);
    }

    @Override
    public VideoSet[] newArray(int size) {
      // Returns an array of the requested length with every slot null, as Parcelable.Creator
      // requires.
      return new VideoSet[size];
    }
  };

  private PaperParcelVideoSet() {
  }

  /**
   * Adding a field needs a write here, a read at the same position in createFromParcel and a
   * matching constructor argument.
   */
  static void writeToParcel(VideoSet set, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(set.getVideooptions(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(set.getVideoheight(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(set.getVideoposter(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(set.getVideoauthorid(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(set.getVideoid(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(set.getVideodatetime(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel( set.getRawStid(), dest, flags);
  }
}
