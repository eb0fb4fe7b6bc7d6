package com.daltavel.inkstone.model;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.a.C;

/**
 * Writes fifteen strings in a fixed order. Every field is a String, so a misplaced read or write
 * never fails; it just shifts values, so width could receive the caption.
 */
final class PaperParcelInstagramEmbedData {
  static final Parcelable.Creator<InstagramEmbedData> CREATOR
      = new Parcelable.Creator<InstagramEmbedData>() {
    @Override
    public InstagramEmbedData createFromParcel(Parcel parcel) {
      String imageUrl = C.x.a( parcel);
      String mediaId = C.x.a( parcel);
      String accessLevel = C.x.a( parcel);
      String instagramId = C.x.a( parcel);
      String link = C.x.a( parcel);
      String pagination = C.x.a( parcel);
      String mediaType = C.x.a( parcel);
      String createdTime = C.x.a( parcel);
      String caption = C.x.a( parcel);
      // width and height are strings, not ints, so nothing is parsed here and a non-numeric value
      // comes back unchanged.
      String width = C.x.a( parcel);
      String height = C.x.a( parcel);
      String userName = C.x.a( parcel);
      String authorImageUrl = C.x.a( parcel);
      String fullName = C.x.a( parcel);
      String authorProfileUrl = C.x.a( parcel);
          return new InstagramEmbedData(imageUrl, mediaId, accessLevel, instagramId, link, pagination, mediaType, createdTime, caption, width, height, userName, authorImageUrl, fullName, authorProfileUrl);
    }

    @Override
    public InstagramEmbedData[] newArray(int size) {
      return new InstagramEmbedData[size];
    }
  };



  private PaperParcelInstagramEmbedData() {
  }

  static void writeToParcel(InstagramEmbedData data, Parcel dest, int flags) {
    C.x.a(data.getImageUrl(), dest, flags);
    C.x.a(data.getMediaId(), dest, flags);
    C.x.a(data.getAccessLevel(), dest, flags);
    C.x.a(data.getInstagramId(), dest, flags);
    C.x.a(data.getLink(), dest, flags);
    C.x.a(data.getPagination(), dest, flags);
    C.x.a(data.getMediaType(), dest, flags);
    C.x.a(data.getCreatedTime(), dest, flags);
    C.x.a(data.getCaption(), dest, flags);
    C.x.a(data.getWidth(), dest, flags);
    C.x.a(data.getHeight(), dest, flags);
    C.x.a(data.getUserName(), dest, flags);
    C.x.a(data.getAuthorImageUrl(), dest, flags);
    C.x.a(data.getFullName(), dest, flags);
    C.x.a( data.getAuthorProfileUrl(), dest, flags);
  }
}
