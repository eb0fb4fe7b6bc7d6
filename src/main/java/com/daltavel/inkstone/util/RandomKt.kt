/*
 * Picks a uniformly random element with the given Random, or returns null for an empty list.
 */
package com.daltavel.inkstone.util

import java.util.Random

fun <E> List<E>.random(random: Random): E? {
  return if (this.size > 0) {
    this[random.nextInt(this.size)]
  } else {
    null
  }
}
