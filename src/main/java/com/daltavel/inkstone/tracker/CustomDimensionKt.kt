/*
 * Builds a custom dimension query parameter for an index, so 3 gives "&cd3".
 */
package com.daltavel.inkstone.tracker

fun dimensionParam(index: Int): String {
  return "&cd$index"
}
