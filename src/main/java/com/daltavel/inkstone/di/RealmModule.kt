/*
 * Initializes Realm, makes a named file the default configuration and returns a default instance.
 */
package com.daltavel.inkstone.di

import android.content.Context
import io.realm.Realm
import io.realm.RealmConfiguration

class RealmModule {
    private val realmFileName = "inkstone_app_data.realm"

    fun provideRealm(context: Context): Realm {
        // Realm.init must run before the configuration builder is used.
        Realm.init(context)

        val realmConfig = RealmConfiguration.Builder()
        realmConfig.schemaVersion(0)
        realmConfig.name(realmFileName)
        // Any schema change deletes the local file and its data instead of migrating it.
        realmConfig.deleteRealmIfMigrationNeeded()

        Realm.setDefaultConfiguration(realmConfig.build())
        return Realm.getDefaultInstance()
    }
}
