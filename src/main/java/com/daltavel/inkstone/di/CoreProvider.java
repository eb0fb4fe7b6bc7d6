/*
 * Obtains a ContentCache from DataSourceModule.provideContentCache, which takes no arguments, so
 * the module is this factory's only dependency.
 */
package com.daltavel.inkstone.di;

import com.daltavel.inkstone.cache.ContentCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * ContentCache
 */
public final class CoreProvider implements Factory<ContentCache> {

    private final DataSourceModule module;

    public CoreProvider(DataSourceModule module) {
        this.module = module;
    }

    public static Factory<ContentCache> create(DataSourceModule module) {
        return new CoreProvider(module);
    }

    @Override
    public ContentCache get() {
        // Each call invokes the module again, so whether callers share one cache depends on the
        // module. A null result throws NullPointerException.
        return Preconditions.checkNotNull(module.provideContentCache(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
