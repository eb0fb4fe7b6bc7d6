/*
 * Declares an empty generic interface with type parameter T.
 */
package com.daltavel.inkstone.model.db

interface Marker<T>
