/*
 * Returns the shared Firebase Remote Config instance after applying its settings and the in-app
 * defaults from an XML resource.
 */
package com.daltavel.inkstone.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.daltavel.inkstone.R
import dagger.Module
import dagger.Provides

@Module
class RemoteConfigModule {

    /**
     * Unscoped, so the settings and defaults are applied again on every injection, though
     * getInstance returns the same object each time.
     */
    @Provides
    fun provideRemoteConfig(): FirebaseRemoteConfig {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        firebaseRemoteConfig.setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build())
        firebaseRemoteConfig.setDefaults(R.xml.remote_config_default)
        return firebaseRemoteConfig
    }
}
