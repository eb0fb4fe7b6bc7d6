/*
 * Produces a ChannelIdResolver by passing the injected Context to the AppModule's
 * provideNetworkMonitor method on every get() call, with no caching in this class.
 */
package com.daltavel.inkstone.di;

import android.content.Context;

import com.daltavel.inkstone.manager.ChannelIdResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChannelIdResolverProvider implements Factory<ChannelIdResolver> {

    private final AppModule module;
    private final Provider<Context> context;

    public ChannelIdResolverProvider(AppModule module, Provider<Context> context) {
        this.module = module;
        this.context = context;
    }

    public static Factory<ChannelIdResolver> create(AppModule module, Provider<Context> context) {
        return new ChannelIdResolverProvider(module, context);
    }

    @Override
    public ChannelIdResolver get() {
        // Throws NullPointerException with the given message if the module returns null, so
        // callers never receive a null resolver.
        return Preconditions.checkNotNull(module.provideNetworkMonitor(context.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
