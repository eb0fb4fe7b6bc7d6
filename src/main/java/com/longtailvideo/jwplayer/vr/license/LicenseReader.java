package com.longtailvideo.jwplayer.vr.license;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.longtailvideo.jwplayer.vr.VrConstants;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class LicenseReader {

  /**
   * Lookup order is the manifest meta-data "JW_LICENSE_KEY", then the first line of the
   * app-private file "jw_license.txt", then VrConstants.DEFAULT_VALUE, which is null. Null is
   * therefore returned when none of them holds a key, or when the package info cannot be loaded.
   */
  public static String readLicenseKey(Context context) {
    try {
      ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      Bundle aBundle = ai.metaData;
      String licenseKey;
      if (aBundle != null) {
        licenseKey = aBundle.getString("JW_LICENSE_KEY");
      } else {
        licenseKey = null;
      }
      if (licenseKey == null) {
        try {
          FileInputStream inputStream = context.openFileInput("jw_license.txt");
          BufferedReader r = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
          // Only the first line is read. An empty file yields null and falls through to the
          // default.
          licenseKey = r.readLine();
          r.close();
          inputStream.close();
        } catch (IOException e) {
          // A missing file is not an error; the default key is used instead.
          Log.i("JWPlayerVRSDK", "No license found.");
        }
      }
      if (licenseKey == null) {
        licenseKey = VrConstants.DEFAULT_VALUE;
      }
      return licenseKey;
    } catch (PackageManager.NameNotFoundException e) {
      Log.e("", "Failed to load meta-data, NameNotFound: " + e.getMessage());
    }
    return null;
  }
}
