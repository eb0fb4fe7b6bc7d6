/*
 * Supplies the app-wide Dagger bindings, all built around the Application passed to the
 * constructor. Most bindings are @Singleton, so each is created once per component and then shared
 * by every consumer. The Context binding is unscoped and reads applicationContext again on each
 * request. Several providers depend on others in this module: the tracker takes the ContentManager
 * and Context, both managers take UserSettings, and UserSettings is itself built from the
 * ReadStateFields binding.
 */
package com.daltavel.inkstone.di

import android.app.Application
import android.content.Context
import com.daltavel.inkstone.base.support.InkstoneRouter
import com.daltavel.inkstone.component.cell.CellItemStore
import com.daltavel.inkstone.component.cell.CellItemStoreIO
import com.daltavel.inkstone.component.data.ReadStateFields
import com.daltavel.inkstone.component.data.StorageIOImpl
import com.daltavel.inkstone.settings.UserSettings
import com.daltavel.inkstone.settings.UserSettingsImpl
import com.daltavel.inkstone.manager.BackgroundTimeTracker
import com.daltavel.inkstone.manager.ChannelIdResolver
import com.daltavel.inkstone.manager.ContentManager
import com.daltavel.inkstone.manager.InlineSubscriptionManager
import com.daltavel.inkstone.manager.NotificationChannelContext
import com.daltavel.inkstone.manager.RemoteSettingsHolder
import com.daltavel.inkstone.tracker.AnalyticsTracker
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
open class AppModule(private val mApplication: Application) {

    @Singleton
    @Provides
    fun provideApplication() = mApplication

    /**
     * Left unscoped, so Dagger calls this on every injection; it hands out the application
     * context, never an Activity context.
     */
    @Provides
    fun provideApplicationContext(): Context = mApplication.applicationContext

    @Singleton
    @Provides
    fun provideRouter() = InkstoneRouter()

    @Singleton
    @Provides
    fun provideSettingManager() = RemoteSettingsHolder()

    @Singleton
    @Provides
    fun provideContentManager() = ContentManager()

    @Singleton
    @Provides
    fun provideCellItemsStore(): CellItemStoreIO = CellItemStore()

    @Singleton
    @Provides
    fun provideTracker(application: Application, contentManager: ContentManager, context: Context): AnalyticsTracker {
        return AnalyticsTracker(application, contentManager, context)
    }

    /**
     * This and provideSessionManager receive the same singleton UserSettings, so both managers see
     * one shared settings object.
     */
    @Singleton
    @Provides
    fun provideUserManager(userSettings: UserSettings) = InlineSubscriptionManager(userSettings)

    @Singleton
    @Provides
    fun provideSessionManager(userSettings: UserSettings) = BackgroundTimeTracker(userSettings)

    @Singleton
    @Provides
    fun provideStorageIO(context: Context): ReadStateFields = StorageIOImpl(context)

    @Singleton
    @Provides
    fun provideNetworkMonitor(context: Context): ChannelIdResolver = NotificationChannelContext(context)

    /**
     * Dagger resolves storageIO from provideStorageIO first, so one StorageIOImpl backs the
     * settings object. The Application comes from the constructor field, not from the graph.
     */
    @Singleton
    @Provides
    fun provideUserSettings(storageIO: ReadStateFields): UserSettings = UserSettingsImpl(storageIO, mApplication)
}
