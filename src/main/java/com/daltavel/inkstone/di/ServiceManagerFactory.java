/*
 * Produces a NewsletterJobCreator via JobModule.provideNewsletterJobCreator(), combining an
 * InlineSubscriptionManager and a ContentManager obtained from providers at get() time.
 */
package com.daltavel.inkstone.di;

import com.daltavel.inkstone.manager.InlineSubscriptionManager;
import com.daltavel.inkstone.manager.ContentManager;
import com.daltavel.inkstone.manager.NewsletterJobCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceManagerFactory implements Factory<NewsletterJobCreator> {
  private final JobModule module;
  private final Provider<InlineSubscriptionManager> helperProvider;
  private final Provider<ContentManager> managerProvider;
  public ServiceManagerFactory(
      JobModule module,
      Provider<InlineSubscriptionManager> helperProvider,
      Provider<ContentManager> managerProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
    this.managerProvider = managerProvider;
  }
  @Override
  public NewsletterJobCreator get() {
    // helperProvider is resolved before managerProvider. The module is called on every get(), so
    // repeated calls return whatever the module produces each time, and a null result throws
    // NullPointerException with the fixed message.
    return Preconditions.checkNotNull(
        module.provideNewsletterJobCreator(helperProvider.get(), managerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<NewsletterJobCreator> create(
      JobModule module,
      Provider<InlineSubscriptionManager> helperProvider,
      Provider<ContentManager> managerProvider) {
    return new ServiceManagerFactory(module, helperProvider, managerProvider);
  }
}
