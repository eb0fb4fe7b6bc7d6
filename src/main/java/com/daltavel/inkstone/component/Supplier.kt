/*
 * Single-method interface whose get returns a value of type T.
 */
package com.daltavel.inkstone.component

interface Supplier<T> {
    fun get(): T
}
