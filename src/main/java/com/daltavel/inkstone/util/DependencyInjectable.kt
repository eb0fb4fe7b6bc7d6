package com.daltavel.inkstone.util

interface DependencyInjectable<out T : DependencyInjector> {

    val defaultComponent: T

    fun setupAppComponent(appComponent: @UnsafeVariance T) {}
}
