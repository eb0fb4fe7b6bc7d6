/*
 * Builds the OpinionNodeContentModelIO from a ContentManager and UserSettings via
 * ComponentModule.createOpinionNodeModel, resolving both providers each time get() is called. The
 * constructor and create keep references only, so no dependency is touched until get().
 */
package com.daltavel.inkstone.di;

import com.daltavel.inkstone.component.articles.opinionNode.OpinionNodeContentModelIO;
import com.daltavel.inkstone.manager.ContentManager;
import com.daltavel.inkstone.settings.UserSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * provides opinion content model
 */
public final class OpinionNodeProvider implements Factory<OpinionNodeContentModelIO> {

    private final ComponentModule module;
    private final Provider<ContentManager> manager;
    private final Provider<UserSettings> repository;

    public OpinionNodeProvider(ComponentModule module,
                               Provider<ContentManager> manager,
                               Provider<UserSettings> repository) {
        this.module = module;
        this.manager = manager;
        this.repository = repository;
    }

    public static Factory<OpinionNodeContentModelIO> create(ComponentModule module,
                                                        Provider<ContentManager> manager,
                                                        Provider<UserSettings> repository) {
        return new OpinionNodeProvider(module, manager, repository);
    }

    @Override
    public OpinionNodeContentModelIO get() {
        // The manager resolves before the repository, matching the module's parameter order. If
        // either provider throws, the module is not called, and a null model from the module
        // raises NullPointerException with the message below.
        return Preconditions.checkNotNull(module.createOpinionNodeModel(
                manager.get(),
                repository.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
