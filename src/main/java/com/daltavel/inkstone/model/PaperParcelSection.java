/*
 * Converts a Section to and from a Parcel: the name, creation time and title strings, then a
 * nullable list of ImageSet values, then the id string. The list uses writeNullable with a list
 * adapter that passes each item to a per-item parcelable adapter. The id read at the end depends
 * on the whole list being consumed first.
 */
package com.daltavel.inkstone.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelSection {
  static final Parcelable.Creator<Section> CREATOR
      = new Parcelable.Creator<Section>() {
    @Override
    public Section createFromParcel(Parcel parcel) {
      String name = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String creationTime = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String title = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      // readNullable matches writeNullable on the write side, so a section with no image list
      // keeps null.
      List<ImageSet> imageSet = Utils.readNullable( parcel, imageSetListAdapter);
      String id = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
          return new Section(name, creationTime, title, imageSet, id);
    }

    @Override
    public Section[] newArray(int size) {
      return new Section[size];
    }
  };

  static final paperparcel.TypeAdapter<ImageSet> imageSetAdapter = new paperparcel.internal.ParcelableAdapter<>(null);

  /**
   * Passes each element to imageSetAdapter. That adapter is declared above because Java does not
   * allow this initializer to name it before its declaration.
   */
  static final paperparcel.TypeAdapter<List<ImageSet>> imageSetListAdapter = new paperparcel.internal.ListAdapter<>(imageSetAdapter);

  private PaperParcelSection() {
  }

  static void writeToParcel(Section section, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(section.getName(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(section.getCreationTime(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(section.getTitle(), dest, flags);
    Utils.writeNullable( section.getImageSet(), dest, flags, imageSetListAdapter);
    // id is written after the list, so createFromParcel must also read it after the list.
    StaticAdapters.STRING_ADAPTER.writeToParcel( section.getId(), dest, flags);
  }
}
