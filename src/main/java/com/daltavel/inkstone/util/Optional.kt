/*
 * Box for a nullable value, so nulls can travel through Rx streams, and it refuses to wrap another
 * Optional.
 */
package com.daltavel.inkstone.util

import java.util.Objects

class Optional<T>(val value: T?) {
  init {
    if (value is Optional<*>) {
      throw IllegalArgumentException("Value should not be Optional.")
    }
  }

  val isNullValue: Boolean
    get() = value == null

  fun requireValue(): T {
    return value!!
  }

  /**
   * An Optional equals another Optional by value or a raw object directly, so Optional("a") equals
   * "a". An empty one equals null or another empty Optional.
   */
  override fun equals(other: Any?): Boolean {
    return if (value == null) {
      if (other == null || other is Optional<*> && other.value == null) {
        true
      } else {
        false
      }
    } else if (other is Optional<*> && other.value != null) {
      other.value == value
    } else {
      value == other
    }
  }

  override fun hashCode(): Int {
    return Objects.hashCode(value)
  }
}

fun <T> nullOptional(): Optional<T> = Optional(null)
