/*
 * Builds UserSettings from ReadStateFields through AppModule.provideUserSettings, resolving the
 * ReadStateFields provider again on every get() call.
 */
package com.daltavel.inkstone.di;

import com.daltavel.inkstone.component.data.ReadStateFields;
import com.daltavel.inkstone.settings.UserSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryProvider implements Factory<UserSettings> {

    private final AppModule module;
    private final Provider<ReadStateFields> data;

    public RepositoryProvider(AppModule module, Provider<ReadStateFields> data) {
        this.module = module;
        this.data = data;
    }

    public static Factory<UserSettings> create(AppModule module, Provider<ReadStateFields> data) {
        return new RepositoryProvider(module, data);
    }

    @Override
    public UserSettings get() {
        // If the module returns null, Preconditions.checkNotNull throws NullPointerException with
        // the message below, so callers can rely on a non-null settings object.
        return Preconditions.checkNotNull(module.provideUserSettings(data.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
