/*
 * Holds one shared Gson instance for reuse across the package.
 */
package com.daltavel.inkstone.util

import com.google.gson.Gson

internal object GsonHolder {
  val gson = Gson()
}
