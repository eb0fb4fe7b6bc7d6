package com.daltavel.inkstone.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import paperparcel.a.C;
import paperparcel.a.E;

/**
 * Reads and writes a FacebookOGObject one field at a time. createFromParcel must read in exactly
 * the order writeToParcel writes, or every later field shifts.
 */
final class PaperParcelFacebookOGObject {
  static final Parcelable.Creator<FacebookOGObject> CREATOR
      = new Parcelable.Creator<FacebookOGObject>() {
    @Override
    public FacebookOGObject createFromParcel(Parcel parcel) {
      String owner = C.x.a(parcel);
      String image = C.x.a(parcel);
      String type = C.x.a(parcel);
      String media = C.x.a(parcel);
      Date modified = E.a(parcel, dateAdapter);
          return new FacebookOGObject(owner, image, type, media, modified);
    }

    @Override
    public FacebookOGObject[] newArray(int size) {
      return new FacebookOGObject[size];
    }
  };

  /**
   * The read and write paths share this instance, so the Date goes both ways with the same
   * adapter.
   */
  static final paperparcel.a_2<Date> dateAdapter = new paperparcel.a.d_2<>();

  private PaperParcelFacebookOGObject() {
  }

  static void writeToParcel(FacebookOGObject object, Parcel dest, int flags) {
    C.x.a(object.getOwner(), dest, flags);
    C.x.a(object.getImage(), dest, flags);
    C.x.a(object.getType(), dest, flags);
    C.x.a(object.getMedia(), dest, flags);
    E.a( object.getModified(), dest, flags, dateAdapter);
  }
}
