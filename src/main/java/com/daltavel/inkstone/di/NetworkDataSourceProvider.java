/*
 * Assembles a NetworkDataSource by resolving a ContentService and a Gson instance and passing both
 * to DataSourceModule.provideRemoteDataSource. The constructor and create only store the
 * providers, so resolution happens on each get() call.
 */
package com.daltavel.inkstone.di;

import com.google.gson.Gson;
import com.daltavel.inkstone.component.data.NetworkDataSource;
import com.daltavel.inkstone.network.api.ContentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * NetworkDataSource
 */
public final class NetworkDataSourceProvider implements Factory<NetworkDataSource> {

    private final DataSourceModule module;

    private final Provider<ContentService> service;

    private final Provider<Gson> gson;

    public NetworkDataSourceProvider(DataSourceModule module, Provider<ContentService> service,
                         Provider<Gson> gson) {
        this.module = module;
        this.service = service;
        this.gson = gson;
    }

    public static Factory<NetworkDataSource> create(DataSourceModule module, Provider<ContentService> service,
                                                Provider<Gson> gson) {
        return new NetworkDataSourceProvider(module, service, gson);
    }

    @Override
    public NetworkDataSource get() {
        // The service provider resolves before the Gson provider. If the module returns null, a
        // NullPointerException with the message below is thrown instead.
        return Preconditions.checkNotNull(module.provideRemoteDataSource(
                service.get(),
                gson.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
