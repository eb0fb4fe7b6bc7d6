/*
 * Produces a NodeRootViewModel by handing a HomeIndexView, a Context, UserSettings and a
 * ContentManager to ComponentModule.createNodeRootViewModel. HomeIndexView is the type
 * HomeFragmentProvider in this package returns, so when that factory backs the homeFragment
 * provider, resolving it here also runs createNodeRootModel. Nothing is cached in this class: each
 * get() resolves every provider and calls the module again.
 */
package com.daltavel.inkstone.di;

import android.content.Context;

import com.daltavel.inkstone.component.home.HomeIndexView;
import com.daltavel.inkstone.component.home.NodeRootViewModel;
import com.daltavel.inkstone.manager.ContentManager;
import com.daltavel.inkstone.settings.UserSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * provide NodeRootViewModel
 */
public final class NodeRootViewModelProvider implements Factory<NodeRootViewModel> {

    private final ComponentModule module;
    private final Provider<HomeIndexView> homeFragment;
    private final Provider<Context> context;
    private final Provider<UserSettings> repository;
    private final Provider<ContentManager> manager;

    /**
     * Only stores references, and dependencies are resolved lazily in get().
     */
    public NodeRootViewModelProvider(ComponentModule module,
                                     Provider<HomeIndexView> homeFragment,
                                     Provider<Context> context,
                                     Provider<UserSettings> repository,
                                     Provider<ContentManager> manager) {
        this.module = module;
        this.homeFragment = homeFragment;
        this.context = context;
        this.repository = repository;
        this.manager = manager;
    }

    public static Factory<NodeRootViewModel> create(ComponentModule module,
                                                Provider<HomeIndexView> homeFragment,
                                                Provider<Context> context,
                                                Provider<UserSettings> repository,
                                                Provider<ContentManager> manager) {
        return new NodeRootViewModelProvider(module, homeFragment, context, repository, manager);
    }

    @Override
    public NodeRootViewModel get() {
        // Resolution follows the argument list, with the home view first and the manager last. An
        // exception stops the remaining ones, and a null view model becomes a
        // NullPointerException.
        return Preconditions.checkNotNull(module.createNodeRootViewModel(
                homeFragment.get(),
                context.get(),
                repository.get(),
                manager.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
