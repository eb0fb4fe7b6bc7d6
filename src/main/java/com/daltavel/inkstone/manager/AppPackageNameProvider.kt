/*
 * Returns the same fixed package name string each time it's invoked.
 */
package com.daltavel.inkstone.manager

internal object AppPackageNameProvider : () -> String {

    override fun invoke(): String = "com.daltavel.inkstone"
}
