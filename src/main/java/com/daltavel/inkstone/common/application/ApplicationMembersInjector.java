/*
 * Fills an existing InkstoneApplication with nine collaborators drawn from Dagger providers. This
 * is field injection into an object whose constructor the injector does not call. create and the
 * public constructor only store the nine providers. Nothing is fetched until injectMembers, which
 * calls get() once per provider and writes each result straight into the matching field. Provider
 * field names follow a different scheme from the target fields and types, so trust the assignment
 * block, not the names, as the mapping.
 */
package com.daltavel.inkstone.common.application;

import android.content.Context;

import com.evernote.android.job.JobManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.daltavel.inkstone.settings.UserSettings;
import com.daltavel.inkstone.manager.BackgroundTimeTracker;
import com.daltavel.inkstone.manager.ChannelIdResolver;
import com.daltavel.inkstone.manager.ContentManager;
import com.daltavel.inkstone.manager.RemoteSettingsHolder;
import com.daltavel.inkstone.tracker.AnalyticsTracker;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills nine fields of an InkstoneApplication that already exists. Some of the target's field names
 * differ from the types they receive: networkManager gets a ChannelIdResolver and sessionManager a
 * BackgroundTimeTracker.
 */
public final class ApplicationMembersInjector implements MembersInjector<InkstoneApplication> {
  private final Provider<BackgroundTimeTracker> sessionManagerProvider;

  /**
   * Supplies the ContentManager that injectMembers writes to contentManager.
   */
  private final Provider<ContentManager> userManagerProvider;

  private final Provider<UserSettings> settingsProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Supplies the RemoteSettingsHolder that ends up in remoteSettings.
   */
  private final Provider<RemoteSettingsHolder> dataManagerProvider;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<ChannelIdResolver> networkManagerProvider;

  private final Provider<JobManager> jobManagerProvider;

  private final Provider<Context> contextProvider;

  public ApplicationMembersInjector(Provider<BackgroundTimeTracker> sessionManagerProvider,
      Provider<ContentManager> userManagerProvider, Provider<UserSettings> settingsProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<RemoteSettingsHolder> dataManagerProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<ChannelIdResolver> networkManagerProvider,
      Provider<JobManager> jobManagerProvider,
      Provider<Context> contextProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.userManagerProvider = userManagerProvider;
    this.settingsProvider = settingsProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.jobManagerProvider = jobManagerProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<InkstoneApplication> create(
      Provider<BackgroundTimeTracker> sessionManagerProvider,
      Provider<ContentManager> userManagerProvider, Provider<UserSettings> settingsProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<RemoteSettingsHolder> dataManagerProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<ChannelIdResolver> networkManagerProvider,
      Provider<JobManager> jobManagerProvider,
      Provider<Context> contextProvider) {
    // Does the same as the constructor, but returns the injector typed as the MembersInjector
    // interface.
    return new ApplicationMembersInjector(sessionManagerProvider, userManagerProvider, settingsProvider, analyticsTrackerProvider, dataManagerProvider, remoteConfigProvider, networkManagerProvider, jobManagerProvider, contextProvider);
  }

  @Override
  public void injectMembers(InkstoneApplication instance) {
    // The null check comes first, so a null target fails with a clear message before any provider
    // is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run in this order with one get() each; if a provider throws, fields assigned
    // earlier stay set and later ones keep their previous values.
    instance.sessionManager = sessionManagerProvider.get();
    instance.contentManager = userManagerProvider.get();
    instance.settings = settingsProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
    instance.remoteSettings = dataManagerProvider.get();
    instance.remoteConfig = remoteConfigProvider.get();
    instance.networkManager = networkManagerProvider.get();
    instance.jobManager = jobManagerProvider.get();
    instance.context = contextProvider.get();
  }
}
