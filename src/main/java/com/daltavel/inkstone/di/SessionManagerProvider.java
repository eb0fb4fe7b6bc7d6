/*
 * Yields a BackgroundTimeTracker from AppModule.provideSessionManager, fed with the UserSettings
 * resolved from the injected provider on each get() call.
 */
package com.daltavel.inkstone.di;

import com.daltavel.inkstone.manager.BackgroundTimeTracker;
import com.daltavel.inkstone.settings.UserSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionManagerProvider implements Factory<BackgroundTimeTracker> {

    private final AppModule module;

    private final Provider<UserSettings> repository;

    public SessionManagerProvider(AppModule module, Provider<UserSettings> repository) {
        this.module = module;
        this.repository = repository;
    }

    /**
     * The UserSettings provider arrives as manager and is stored in the repository field that
     * get() reads.
     */
    public static Factory<BackgroundTimeTracker> create(AppModule module, Provider<UserSettings> manager) {
        return new SessionManagerProvider(module, manager);
    }

    @Override
    public BackgroundTimeTracker get() {
        // A null tracker from the module raises NullPointerException.
        return Preconditions.checkNotNull(module.provideSessionManager(repository.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
