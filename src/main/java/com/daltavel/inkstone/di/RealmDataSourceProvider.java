/*
 * Creates a RealmDataSource from a Realm instance, a Context and a Gson through
 * DataSourceModule.provideRealmDataSource. All three providers are resolved on each get() call
 * rather than at construction, so the module receives whatever Realm the Realm provider yields at
 * that moment.
 */
package com.daltavel.inkstone.di;

import android.content.Context;

import com.google.gson.Gson;
import com.daltavel.inkstone.component.data.RealmDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.Realm;
import javax.inject.Provider;

/**
 * RealmDataSource
 */
public final class RealmDataSourceProvider implements Factory<RealmDataSource> {

    private final DataSourceModule module;

    private final Provider<Realm> realm;

    private final Provider<Context> context;

    private final Provider<Gson> gson;

    public RealmDataSourceProvider(DataSourceModule module, Provider<Realm> realm,
                         Provider<Context> context,
                         Provider<Gson> gson) {
        this.module = module;
        this.realm = realm;
        this.context = context;
        this.gson = gson;
    }

    public static Factory<RealmDataSource> create(DataSourceModule module, Provider<Realm> realm,
                                              Provider<Context> context,
                                              Provider<Gson> gson) {
        return new RealmDataSourceProvider(module, realm, context, gson);
    }

    @Override
    public RealmDataSource get() {
        // Resolution order is Realm, Context, then Gson, and a null data source from the module is
        // rejected with NullPointerException.
        return Preconditions.checkNotNull(module.provideRealmDataSource(
                realm.get(),
                context.get(),
                gson.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
