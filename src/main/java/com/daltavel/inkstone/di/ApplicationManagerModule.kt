/*
 * Supplies a SecurityGuardInitializer built from the application context rather than from the
 * Application itself.
 */
package com.daltavel.inkstone.di

import android.app.Application
import com.daltavel.inkstone.manager.SecurityGuardInitializer

class ApplicationManagerModule {

    fun provideLocalManager(app: Application): SecurityGuardInitializer = SecurityGuardInitializer(app.applicationContext)
}
