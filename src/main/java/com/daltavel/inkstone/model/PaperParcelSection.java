package com.daltavel.inkstone.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.a.C;
import paperparcel.a.E;

/**
 * The parcel holds name, creationTime and title, then the ImageSet list, then id. id comes after
 * the list, so if the list is read back differently from how it was written, id is misread too.
 */
final class PaperParcelSection {
  static final Parcelable.Creator<Section> CREATOR
      = new Parcelable.Creator<Section>() {
    @Override
    public Section createFromParcel(Parcel parcel) {
      String name = C.x.a( parcel);
      String creationTime = C.x.a( parcel);
      String title = C.x.a( parcel);
      List<ImageSet> imageSet = E.a( parcel, imageSetListAdapter);
      String id = C.x.a( parcel);
          return new Section(name, creationTime, title, imageSet, id);
    }

    @Override
    public Section[] newArray(int size) {
      return new Section[size];
    }
  };

  static final paperparcel.a_2<ImageSet> imageSetAdapter = new paperparcel.a.c_2<>(null);

  /**
   * Built from imageSetAdapter, so each ImageSet in the list is handled the same way on both
   * sides.
   */
  static final paperparcel.a_2<List<ImageSet>> imageSetListAdapter = new paperparcel.a.b_2<>(imageSetAdapter);

  private PaperParcelSection() {
  }

  static void writeToParcel(Section section, Parcel dest, int flags) {
    C.x.a(section.getName(), dest, flags);
    C.x.a(section.getCreationTime(), dest, flags);
    C.x.a(section.getTitle(), dest, flags);
    E.a( section.getImageSet(), dest, flags, imageSetListAdapter);
    C.x.a( section.getId(), dest, flags);
  }
}
