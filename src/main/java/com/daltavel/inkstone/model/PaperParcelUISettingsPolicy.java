package com.daltavel.inkstone.model;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.internal.StaticAdapters;

/**
 * Writes two int positions, the background string, then the newsletter id and type. Both positions
 * are ints, so swapping them on one side gives wrong values but no read error.
 */
final class PaperParcelUISettingsPolicy {
  static final Parcelable.Creator<UISettingsPolicy> CREATOR
      = new Parcelable.Creator<UISettingsPolicy>() {
    @Override
    public UISettingsPolicy createFromParcel(Parcel parcel) {
      int buttonPosition = parcel.readInt();
      int labelPosition = parcel.readInt();
      String background = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
      int newsletterId = parcel.readInt();
      String newsletterType = StaticAdapters.STRING_ADAPTER.readFromParcel( parcel);
          return new UISettingsPolicy(buttonPosition, labelPosition, background, newsletterId, newsletterType);
    }

    @Override
    public UISettingsPolicy[] newArray(int size) {
      return new UISettingsPolicy[size];
    }
  };



  private PaperParcelUISettingsPolicy() {
  }

  static void writeToParcel(UISettingsPolicy policy, Parcel dest, int flags) {
    dest.writeInt(policy.getButtonPosition());
    dest.writeInt(policy.getLabelPosition());
    StaticAdapters.STRING_ADAPTER.writeToParcel( policy.getBackground(), dest, flags);
    dest.writeInt(policy.getNewsletterId());
    StaticAdapters.STRING_ADAPTER.writeToParcel( policy.getNewsletterType(), dest, flags);
  }
}
