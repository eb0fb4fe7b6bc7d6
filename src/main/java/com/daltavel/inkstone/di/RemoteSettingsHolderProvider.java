/*
 * Obtains a RemoteSettingsHolder from AppModule.provideSettingManager, which takes no arguments,
 * so this factory depends only on the module.
 */
package com.daltavel.inkstone.di;

import com.daltavel.inkstone.manager.RemoteSettingsHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteSettingsHolderProvider implements Factory<RemoteSettingsHolder> {

    private final AppModule module;

    public RemoteSettingsHolderProvider(AppModule module) {
        this.module = module;
    }

    public static Factory<RemoteSettingsHolder> create(AppModule module) {
        return new RemoteSettingsHolderProvider(module);
    }

    @Override
    public RemoteSettingsHolder get() {
        // Calls the module again on every get() and throws NullPointerException if it returns
        // null.
        return Preconditions.checkNotNull(module.provideSettingManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
