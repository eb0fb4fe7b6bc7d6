/*
 * Builds a JobManager through JobModule.provideJobManager(), giving it the Application together
 * with a NewsletterJobCreator and a CacheJobCreator. All three come from providers read on each
 * get(), so the factory can be created before the application or the creators are available.
 */
package com.daltavel.inkstone.di;

import android.app.Application;

import com.evernote.android.job.JobManager;
import com.daltavel.inkstone.manager.CacheJobCreator;
import com.daltavel.inkstone.manager.NewsletterJobCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JobManagerFactory implements Factory<JobManager> {
  private final JobModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<NewsletterJobCreator> serviceManagerProvider;
  private final Provider<CacheJobCreator> sessionManagerProvider;
  public JobManagerFactory(
      JobModule module,
      Provider<Application> applicationProvider,
      Provider<NewsletterJobCreator> serviceManagerProvider,
      Provider<CacheJobCreator> sessionManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.serviceManagerProvider = serviceManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }
  @Override
  public JobManager get() {
    // Resolution order is Application, NewsletterJobCreator, then CacheJobCreator, and an
    // exception in one skips the rest. A null JobManager from the module throws
    // NullPointerException with the fixed message.
    return Preconditions.checkNotNull(
        module.provideJobManager(applicationProvider.get(), serviceManagerProvider.get(), sessionManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  public static Factory<JobManager> create(
      JobModule module,
      Provider<Application> applicationProvider,
      Provider<NewsletterJobCreator> serviceManagerProvider,
      Provider<CacheJobCreator> sessionManagerProvider) {
    return new JobManagerFactory(module, applicationProvider, serviceManagerProvider, sessionManagerProvider);
  }
}
