/*
 * Exposes a default component, and setupAppComponent does nothing unless overridden.
 */
package com.daltavel.inkstone.util

interface DependencyInjectable<out T : Marker> {

    val defaultComponent: T

    fun setupAppComponent(appComponent: @UnsafeVariance T) {}
}
