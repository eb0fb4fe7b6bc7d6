/*
 * Supplies an ArticlesComponent by resolving the ContentManager and UserSettings providers and
 * passing them to ComponentModule.createNodeContentModel each time get() runs. The constructor and
 * create only store references.
 */
package com.daltavel.inkstone.di;

import com.daltavel.inkstone.component.articles.ArticlesComponent;
import com.daltavel.inkstone.manager.ContentManager;
import com.daltavel.inkstone.settings.UserSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for creating {@link ArticlesComponent}
 */
public final class ArticlesProvider implements Factory<ArticlesComponent> {

    private final ComponentModule module;
    private final Provider<ContentManager> manager;
    private final Provider<UserSettings> repository;

    public ArticlesProvider(ComponentModule module,
                            Provider<ContentManager> manager,
                            Provider<UserSettings> repository) {
        this.module = module;
        this.manager = manager;
        this.repository = repository;
    }

    public static Factory<ArticlesComponent> create(ComponentModule module, Provider<ContentManager> manager, Provider<UserSettings> repository) {
        return new ArticlesProvider(module, manager, repository);
    }

    @Override
    public ArticlesComponent get() {
        // The manager provider resolves before the repository provider. A null model from the
        // module becomes a NullPointerException carrying the message below instead of a null
        // return.
        return Preconditions.checkNotNull(module.createNodeContentModel(manager.get(),
                repository.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
