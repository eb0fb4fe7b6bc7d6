/*
 * Builds an ArticleNodeHeaderViewModel on each get() call by resolving five injected providers and
 * passing their values to the ComponentModule's createNodeContentViewModel method. Nothing is
 * cached here: the constructor only stores the providers, and every get() resolves them and calls
 * the module again.
 */
package com.daltavel.inkstone.di;

import android.content.Context;

import com.daltavel.inkstone.component.articles.ArticleNodeHeaderViewModel;
import com.daltavel.inkstone.component.articles.ArticlesComponent;
import com.daltavel.inkstone.component.cell.CellItemStoreIO;
import com.daltavel.inkstone.manager.RemoteSettingsHolder;
import com.daltavel.inkstone.settings.UserSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ArticleNodeHeaderViewModelProvider implements Factory<ArticleNodeHeaderViewModel> {

    private final ComponentModule module;

    private final Provider<ArticlesComponent> articles;

    private final Provider<Context> context;

    private final Provider<UserSettings> repository;

    private final Provider<RemoteSettingsHolder> manager;

    private final Provider<CellItemStoreIO> state;

    /**
     * Stores references only. No provider is resolved and no argument is null-checked here, so a
     * bad provider surfaces later inside get().
     */
    public ArticleNodeHeaderViewModelProvider(ComponentModule module,
                              Provider<ArticlesComponent> articles,
                              Provider<Context> context,
                              Provider<UserSettings> repository,
                              Provider<RemoteSettingsHolder> manager,
                              Provider<CellItemStoreIO> state) {
        this.module = module;
        this.articles = articles;
        this.context = context;
        this.repository = repository;
        this.manager = manager;
        this.state = state;
    }

    public static Factory<ArticleNodeHeaderViewModel> create(ComponentModule module, Provider<ArticlesComponent> articles, Provider<Context> context, Provider<UserSettings> repository, Provider<RemoteSettingsHolder> manager, Provider<CellItemStoreIO> state) {
        return new ArticleNodeHeaderViewModelProvider(module, articles, context, repository, manager, state);
    }


    @Override
    public ArticleNodeHeaderViewModel get() {
        // Arguments are evaluated left to right, so the providers resolve in the listed order, and
        // an exception from one skips the rest and the module call. A null result throws
        // NullPointerException with the given message.
        return Preconditions.checkNotNull(module.createNodeContentViewModel(
                articles.get(),
                context.get(),
                repository.get(),
                manager.get(),
                state.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
