/*
 * Dagger members injector for DeepLinkActivity: it holds one provider per injected field and, when
 * injectMembers is called on an already-built activity, takes a value from each provider and
 * assigns it to the matching field. The static create and the constructor take the three providers
 * in the same order, and nothing is fetched until injectMembers runs.
 */
package com.daltavel.inkstone.view.activity;

import com.daltavel.inkstone.base.support.InkstoneRouter;
import com.daltavel.inkstone.manager.BackgroundTimeTracker;
import com.daltavel.inkstone.manager.ContentManager;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets router, contentRefreshManger and contentManager on an existing DeepLinkActivity. The
 * provider named contentRefreshMangerProvider supplies a BackgroundTimeTracker.
 */
public final class DeepLinkActivity_MembersInjector implements MembersInjector<DeepLinkActivity> {
  private final Provider<InkstoneRouter> routerProvider;

  private final Provider<BackgroundTimeTracker> contentRefreshMangerProvider;

  private final Provider<ContentManager> contentManagerProvider;

  public DeepLinkActivity_MembersInjector(
      Provider<InkstoneRouter> routerProvider,
      Provider<BackgroundTimeTracker> contentRefreshMangerProvider,
      Provider<ContentManager> contentManagerProvider) {
    this.routerProvider = routerProvider;
    this.contentRefreshMangerProvider = contentRefreshMangerProvider;
    this.contentManagerProvider = contentManagerProvider;
  }

  public static MembersInjector<DeepLinkActivity> create(
      Provider<InkstoneRouter> routerProvider,
      Provider<BackgroundTimeTracker> contentRefreshMangerProvider,
      Provider<ContentManager> contentManagerProvider) {
    return new DeepLinkActivity_MembersInjector(routerProvider, contentRefreshMangerProvider, contentManagerProvider);
  }

  @Override
  public void injectMembers(DeepLinkActivity instance) {
    // A null instance fails at once with NullPointerException, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() runs at injection time, in field order, so whether the activity receives a shared
    // or a fresh object depends on how the provider is bound; a provider that throws leaves the
    // later fields unset.
    instance.router = routerProvider.get();
    instance.contentRefreshManger = contentRefreshMangerProvider.get();
    instance.contentManager = contentManagerProvider.get();
  }
}
