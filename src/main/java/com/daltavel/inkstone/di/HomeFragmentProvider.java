/*
 * Creates a HomeIndexView through ComponentModule.createNodeRootModel from a ContentManager,
 * UserSettings and a Context, each taken from its own provider when get() runs. The constructor
 * and create only keep references, so dependency resolution is deferred to get() and repeated on
 * every call.
 */
package com.daltavel.inkstone.di;

import android.content.Context;

import com.daltavel.inkstone.component.home.HomeIndexView;
import com.daltavel.inkstone.manager.ContentManager;
import com.daltavel.inkstone.settings.UserSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HomeFragmentProvider implements Factory<HomeIndexView> {

    private final ComponentModule module;
    private final Provider<ContentManager> manager;
    private final Provider<UserSettings> repository;
    private final Provider<Context> context;

    public HomeFragmentProvider(ComponentModule module,
                                Provider<ContentManager> manager,
                                Provider<UserSettings> repository,
                                Provider<Context> context) {
        this.module = module;
        this.manager = manager;
        this.repository = repository;
        this.context = context;
    }

    public static Factory<HomeIndexView> create(ComponentModule module,
                                            Provider<ContentManager> manager,
                                            Provider<UserSettings> repository,
                                            Provider<Context> context) {
        return new HomeFragmentProvider(module, manager, repository, context);
    }

    @Override
    public HomeIndexView get() {
        // Providers resolve in argument order: manager, repository, then context. An exception in
        // one stops the rest, and a null model from the module raises NullPointerException with
        // the message given.
        return Preconditions.checkNotNull(module.createNodeRootModel(
                manager.get(),
                repository.get(),
                context.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
