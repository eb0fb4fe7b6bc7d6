package com.daltavel.inkstone.util

import io.reactivex.functions.BiFunction

// Pairs the previous selection with the newly selected page.
internal object PageSelectionAccumulator : BiFunction<Pair<Int, Int>, Int, Pair<Int, Int>> {
  override fun apply(old: Pair<Int, Int>, new: Int): Pair<Int, Int> {
    // For example, (1, 2) followed by page 4 gives (2, 4).
    return old.second to new
  }
}
