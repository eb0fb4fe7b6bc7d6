/*
 * Yields an InlineSubscriptionManager built by AppModule.provideUserManager from the UserSettings
 * supplied by the injected provider, resolved afresh on each get() call.
 */
package com.daltavel.inkstone.di;

import com.daltavel.inkstone.manager.InlineSubscriptionManager;
import com.daltavel.inkstone.settings.UserSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InlineSubscriptionManagerProvider implements Factory<InlineSubscriptionManager> {

    private final AppModule module;
    private final Provider<UserSettings> repository;

    public InlineSubscriptionManagerProvider(AppModule module, Provider<UserSettings> repository) {
        this.module = module;
        this.repository = repository;
    }

    /**
     * The UserSettings provider passed here as manager is stored in the repository field that
     * get() reads.
     */
    public static Factory<InlineSubscriptionManager> create(AppModule module, Provider<UserSettings> manager) {
        return new InlineSubscriptionManagerProvider(module, manager);
    }

    @Override
    public InlineSubscriptionManager get() {
        // A null return from the module throws NullPointerException.
        return Preconditions.checkNotNull(module.provideUserManager(repository.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
