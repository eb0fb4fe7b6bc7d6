/*
 * Creates a NodeRepository through DataSourceModule.provideContentRepository from four
 * dependencies: UserSettings, Retrofit, a NetworkDataSource and a RealmDataSource. The constructor
 * and create only store the providers, and each get() call resolves all four and calls the module
 * again, so this class keeps no instance of its own.
 */
package com.daltavel.inkstone.di;

import com.daltavel.inkstone.component.data.NetworkDataSource;
import com.daltavel.inkstone.component.data.NodeRepository;
import com.daltavel.inkstone.component.data.RealmDataSource;
import com.daltavel.inkstone.settings.UserSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * NodeRepository
 */
public final class NodeRepositoryProvider implements Factory<NodeRepository> {

    private final DataSourceModule module;

    private final Provider<UserSettings> repository;

    private final Provider<Retrofit> retrofit;

    private final Provider<NetworkDataSource> networkDataSource;

    private final Provider<RealmDataSource> realmDataSource;

    /**
     * No provider is called or null-checked during construction, so a missing binding shows up
     * only when get() first runs.
     */
    public NodeRepositoryProvider(DataSourceModule module, Provider<UserSettings> repository,
                         Provider<Retrofit> retrofit, Provider<NetworkDataSource> networkDataSource,
                         Provider<RealmDataSource> realmDataSource) {
        this.module = module;
        this.repository = repository;
        this.retrofit = retrofit;
        this.networkDataSource = networkDataSource;
        this.realmDataSource = realmDataSource;
    }

    public static Factory<NodeRepository> create(DataSourceModule module, Provider<UserSettings> repository,
                                             Provider<Retrofit> retrofit,
                                             Provider<NetworkDataSource> networkDataSource,
                                             Provider<RealmDataSource> realmDataSource) {
        return new NodeRepositoryProvider(module, repository, retrofit, networkDataSource, realmDataSource);
    }

    @Override
    public NodeRepository get() {
        // Arguments evaluate left to right: settings, Retrofit, network source, then Realm source,
        // and a failure in one skips the rest. A null repository raises NullPointerException.
        return Preconditions.checkNotNull(module.provideContentRepository(
                this.repository.get(),
                this.retrofit.get(),
                this.networkDataSource.get(),
                this.realmDataSource.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
