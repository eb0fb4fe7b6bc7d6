/*
 * Converts an ImageSet to and from a Parcel as thirty values. These are the uri string, the
 * nullable asset integer, caption, alttext and the base image string, then twenty-five image
 * strings whose names carry sizes. writeToParcel emits them in one fixed sequence, and
 * createFromParcel reads the same sequence into locals before passing all thirty to the
 * constructor. Every value except asset is a string, so a slip in order on either side shifts
 * values into neighboring fields without any read error.
 */
package com.daltavel.inkstone.model;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;
import paperparcel.internal.Utils;

final class PaperParcelImageSet {
  static final Parcelable.Creator<ImageSet> CREATOR
      = new Parcelable.Creator<ImageSet>() {
    @Override
    public ImageSet createFromParcel(Parcel parcel) {
      // uri is the first value on both sides, and every later read depends on it being consumed
      // first.
      String uri = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      // asset is a boxed Integer and is not read with readInt. The matching write at the same
      // position passes StaticAdapters.INTEGER_ADAPTER as well.
      Integer asset = Utils.readNullable(parcel, StaticAdapters.INTEGER_ADAPTER);
      // From here on every field is a string read with the same adapter, and each read takes the
      // next string in the Parcel. This list must keep exactly the order of the getters in
      // writeToParcel.
      String caption = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String alttext = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String image = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      // The sized image strings are not in numeric order; for example, 180x240 follows 225x168.
      // The only order that counts is the one shared with writeToParcel. Adding a size means
      // adding it at the same position here, in writeToParcel and in the constructor call.
      String image120x90 = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String image153x114 = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String image225x168 = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String image180x240 = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String image240x320 = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String image360x480 = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String image624x366 = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String image950x633 = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String image300x175 = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String image562x329 = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String image1024x600 = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String image640x426 = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String image480x293 = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String image512x341 = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String image558x283 = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String image540x324 = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String image1080x743 = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String image1200x900 = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String image638x420 = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String image540x360 = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String image600x600 = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String image970x608 = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String image720x480 = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String image960x576 = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      String image150x200 = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
          // The argument order must match the ImageSet constructor's parameters. The compiler
          // checks only types, and all arguments except asset are String, so a swap here would
          // compile and misplace images.
          return new ImageSet(uri, asset, caption, alttext, image, image120x90, image153x114, image225x168, image180x240, image240x320, image360x480, image624x366, image950x633, image300x175, image562x329, image1024x600, image640x426, image480x293, image512x341, image558x283, image540x324, image1080x743, image1200x900, image638x420, image540x360, image600x600, image970x608, image720x480, image960x576, image150x200);
    }

    @Override
    public ImageSet[] newArray(int size) {
      // Returns an array of the requested length with every slot null, as Parcelable.Creator
      // requires.
      return new ImageSet[size];
    }
  };



  /**
   * Blocks instantiation; the class only holds the static CREATOR and writeToParcel.
   */
  private PaperParcelImageSet() {
  }

  /**
   * Emits thirty values: uri first, asset second and image150x200 last. The count and order must
   * match the thirty reads in createFromParcel.
   */
  static void writeToParcel(ImageSet set, Parcel dest, int flags) {
    StaticAdapters.STRING_ADAPTER.writeToParcel(set.getUri(), dest, flags);
    // The boxed asset goes through writeNullable so a null asset can be written. The read side
    // uses readNullable with the same INTEGER_ADAPTER at the same position.
    Utils.writeNullable(set.getAsset(), dest, flags, StaticAdapters.INTEGER_ADAPTER);
    StaticAdapters.STRING_ADAPTER.writeToParcel(set.getCaption(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(set.getAlttext(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(set.getImage(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(set.getImage120x90(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(set.getImage153x114(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(set.getImage225x168(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(set.getImage180x240(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(set.getImage240x320(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(set.getImage360x480(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(set.getImage624x366(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(set.getImage950x633(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(set.getImage300x175(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(set.getImage562x329(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(set.getImage1024x600(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(set.getImage640x426(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(set.getImage480x293(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(set.getImage512x341(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(set.getImage558x283(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(set.getImage540x324(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(set.getImage1080x743(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel(set.getImage1200x900(), dest, flags);
    // The remaining sized images continue in the same order that createFromParcel reads them.
    StaticAdapters.STRING_ADAPTER.writeToParcel( set.getImage638x420(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel( set.getImage540x360(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel( set.getImage600x600(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel( set.getImage970x608(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel( set.getImage720x480(), dest, flags);
    StaticAdapters.STRING_ADAPTER.writeToParcel( set.getImage960x576(), dest, flags);
    // The last value written. It matches the image150x200 read that ends createFromParcel.
    StaticAdapters.STRING_ADAPTER.writeToParcel( set.getImage150x200(), dest, flags);
  }
}
