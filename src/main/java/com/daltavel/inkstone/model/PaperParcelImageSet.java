package com.daltavel.inkstone.model;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.a.C;
import paperparcel.a.E;

/**
 * The parcel holds uri, asset, caption, alttext and image, then the sized image strings in the
 * order listed. A new size must go in at the same position in both methods.
 */
final class PaperParcelImageSet {
  static final Parcelable.Creator<ImageSet> CREATOR
      = new Parcelable.Creator<ImageSet>() {
    @Override
    public ImageSet createFromParcel(Parcel parcel) {
      String uri = C.x.a( parcel);
      // asset is a boxed Integer and is not read with readInt. The matching write at the same
      // position passes C.a as well.
      Integer asset = E.a(parcel, C.a);
      String caption = C.x.a( parcel);
      String alttext = C.x.a( parcel);
      String image = C.x.a( parcel);
      String image120x90 = C.x.a( parcel);
      String image153x114 = C.x.a( parcel);
      String image225x168 = C.x.a( parcel);
      String image180x240 = C.x.a( parcel);
      String image240x320 = C.x.a( parcel);
      String image360x480 = C.x.a( parcel);
      String image624x366 = C.x.a( parcel);
      String image950x633 = C.x.a( parcel);
      String image300x175 = C.x.a( parcel);
      String image562x329 = C.x.a( parcel);
      String image1024x600 = C.x.a( parcel);
      String image640x426 = C.x.a( parcel);
      String image480x293 = C.x.a( parcel);
      String image512x341 = C.x.a( parcel);
      String image558x283 = C.x.a( parcel);
      String image540x324 = C.x.a( parcel);
      String image1080x743 = C.x.a( parcel);
      String image1200x900 = C.x.a( parcel);
      String image638x420 = C.x.a( parcel);
      String image540x360 = C.x.a( parcel);
      String image600x600 = C.x.a( parcel);
      String image970x608 = C.x.a( parcel);
      String image720x480 = C.x.a( parcel);
      String image960x576 = C.x.a( parcel);
      // The order follows this list, not the image dimensions. Keep both sides matched rather than
      // sorting.
      String image150x200 = C.x.a( parcel);
          // The order here is the ImageSet constructor's parameter order, which is separate from
          // the parcel order.
          return new ImageSet(uri, asset, caption, alttext, image, image120x90, image153x114, image225x168, image180x240, image240x320, image360x480, image624x366, image950x633, image300x175, image562x329, image1024x600, image640x426, image480x293, image512x341, image558x283, image540x324, image1080x743, image1200x900, image638x420, image540x360, image600x600, image970x608, image720x480, image960x576, image150x200);
    }

    @Override
    public ImageSet[] newArray(int size) {
      return new ImageSet[size];
    }
  };



  private PaperParcelImageSet() {
  }

  static void writeToParcel(ImageSet set, Parcel dest, int flags) {
    C.x.a(set.getUri(), dest, flags);
    E.a(set.getAsset(), dest, flags, C.a);
    C.x.a(set.getCaption(), dest, flags);
    C.x.a(set.getAlttext(), dest, flags);
    C.x.a(set.getImage(), dest, flags);
    C.x.a(set.getImage120x90(), dest, flags);
    C.x.a(set.getImage153x114(), dest, flags);
    C.x.a(set.getImage225x168(), dest, flags);
    C.x.a(set.getImage180x240(), dest, flags);
    C.x.a(set.getImage240x320(), dest, flags);
    C.x.a(set.getImage360x480(), dest, flags);
    C.x.a(set.getImage624x366(), dest, flags);
    C.x.a(set.getImage950x633(), dest, flags);
    C.x.a(set.getImage300x175(), dest, flags);
    C.x.a(set.getImage562x329(), dest, flags);
    C.x.a(set.getImage1024x600(), dest, flags);
    C.x.a(set.getImage640x426(), dest, flags);
    C.x.a(set.getImage480x293(), dest, flags);
    C.x.a(set.getImage512x341(), dest, flags);
    C.x.a(set.getImage558x283(), dest, flags);
    C.x.a(set.getImage540x324(), dest, flags);
    C.x.a(set.getImage1080x743(), dest, flags);
    C.x.a(set.getImage1200x900(), dest, flags);
    C.x.a( set.getImage638x420(), dest, flags);
    C.x.a( set.getImage540x360(), dest, flags);
    C.x.a( set.getImage600x600(), dest, flags);
    C.x.a( set.getImage970x608(), dest, flags);
    C.x.a( set.getImage720x480(), dest, flags);
    C.x.a( set.getImage960x576(), dest, flags);
    C.x.a( set.getImage150x200(), dest, flags);
  }
}
