/*
 * Turns the injected Retrofit instance into a ContentService through
 * DataSourceModule.provideContentService, resolving the Retrofit provider anew on each get() call.
 */
package com.daltavel.inkstone.di;

import com.daltavel.inkstone.network.api.ContentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * ContentService
 */
public final class ContentServiceProvider implements Factory<ContentService> {

    private final DataSourceModule module;

    private final Provider<Retrofit> retrofit;

    public ContentServiceProvider(DataSourceModule module, Provider<Retrofit> retrofit) {
        this.module = module;
        this.retrofit = retrofit;
    }

    public static Factory<ContentService> create(DataSourceModule module, Provider<Retrofit> retrofit) {
        return new ContentServiceProvider(module, retrofit);
    }

    @Override
    public ContentService get() {
        // The Retrofit provider is resolved before the module method runs, and a null service from
        // the module is rejected with a NullPointerException.
        return Preconditions.checkNotNull(module.provideContentService(this.retrofit.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
