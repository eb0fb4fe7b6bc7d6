/*
 * Converts a FacebookOGObject to and from an Android Parcel. writeToParcel writes owner, image,
 * type and media as strings, then the modified date, and createFromParcel reads the same five
 * values in the same order. A Parcel stores no field names, so both sides must keep this order and
 * these types.
 */
package com.daltavel.inkstone.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelFacebookOGObject {
  static final Parcelable.Creator<FacebookOGObject> CREATOR
      = new Parcelable.Creator<FacebookOGObject>() {
    @Override
    public FacebookOGObject createFromParcel(Parcel parcel) {
      String owner = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String image = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String type = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      String media = StaticAdapters.STRING_ADAPTER.readFromParcel(parcel);
      // The date is read with readNullable and the same dateAdapter that writeNullable uses on the
      // write side, so a null modified date comes back as null.
      Date modified = Utils.readNullable(parcel, dateAdapter);
          return new FacebookOGObject(owner, image, type, media, modified);
    }

    @Override
    public FacebookOGObject[] newArray(int size) {
      return new FacebookOGObject[size];
    }
  };

  /**
   * Shared by the read and write paths. It is only used when those methods run, which is after
   * class initialization, so it can be declared below CREATOR.
   */
  static final paperparcel.TypeAdapter<Date> dateAdapter = new paperparcel.internal.DateAdapter();

  private PaperParcelFacebookOGObject() {
  }

  static void writeToParcel(FacebookOGObject object, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(object.getOwner(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(object.getImage(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(object.getType(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(object.getMedia(), dest, flags);
    Utils.writeNullable( object.getModified(), dest, flags, dateAdapter);
  }
}
