/*
 * Converts InstagramEmbedData to and from a Parcel as fifteen strings in a fixed order, from the
 * image url through the author profile url. writeToParcel writes each getter's value with the
 * shared string adapter. createFromParcel reads the same number of strings in the same order and
 * passes them to the fifteen-argument constructor.
 */
package com.daltavel.inkstone.model;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

final class PaperParcelInstagramEmbedData {
  static final Parcelable.Creator<InstagramEmbedData> CREATOR
      = new Parcelable.Creator<InstagramEmbedData>() {
    @Override
    public InstagramEmbedData createFromParcel(Parcel parcel) {
      // Every field is an untagged string, so each read takes the next value by position. This
      // list must match writeToParcel line for line.
      String imageUrl = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String mediaId = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String accessLevel = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String instagramId = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String link = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String pagination = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String mediaType = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String createdTime = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String caption = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      // width and height travel as strings, not numbers, and no parsing happens here, so they
      // round-trip as the exact text stored.
      String width = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String height = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String userName = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String authorImageUrl = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String fullName = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String authorProfileUrl = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
          // The constructor arguments follow the read order. Since all are String, a swap here
          // would compile and silently misplace values.
          return new InstagramEmbedData(imageUrl, mediaId, accessLevel, instagramId, link, pagination, mediaType, createdTime, caption, width, height, userName, authorImageUrl, fullName, authorProfileUrl);
    }

    @Override
    public InstagramEmbedData[] newArray(int size) {
      // Returns an array of the requested length with every slot null, as Parcelable.Creator
      // requires.
      return new InstagramEmbedData[size];
    }
  };



  private PaperParcelInstagramEmbedData() {
  }

  /**
   * Writes fifteen strings. Adding a field means a write here, a read at the same position in
   * createFromParcel and a new constructor argument.
   */
  static void writeToParcel(InstagramEmbedData data, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(data.getImageUrl(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(data.getMediaId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(data.getAccessLevel(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(data.getInstagramId(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(data.getLink(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(data.getPagination(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(data.getMediaType(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(data.getCreatedTime(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(data.getCaption(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(data.getWidth(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(data.getHeight(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(data.getUserName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(data.getAuthorImageUrl(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(data.getFullName(), dest, flags);
    // The last write, matched by the authorProfileUrl read that ends createFromParcel.
    StaticAdapters.STRING_ADAPTER.writeToParcel( data.getAuthorProfileUrl(), dest, flags);
  }
}
