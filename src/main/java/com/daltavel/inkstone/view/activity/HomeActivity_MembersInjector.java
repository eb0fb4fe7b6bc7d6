/*
 * Dagger members injector for HomeActivity: it keeps one provider per @Inject field and, in
 * injectMembers, assigns a value from each to the activity. HomeActivity calls
 * applicationComponent.inject(this) before super.onCreate, so these fields are set before its view
 * setup reads settingManager.
 */
package com.daltavel.inkstone.view.activity;

import com.daltavel.inkstone.manager.RemoteSettingsHolder;
import com.daltavel.inkstone.settings.UserSettings;
import com.daltavel.inkstone.tracker.AnalyticsTracker;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets userSettings, settingManager and analyticsTracker on an existing HomeActivity.
 */
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<UserSettings> userSettingsProvider;

  private final Provider<RemoteSettingsHolder> settingManagerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public HomeActivity_MembersInjector(
      Provider<UserSettings> userSettingsProvider,
      Provider<RemoteSettingsHolder> settingManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.userSettingsProvider = userSettingsProvider;
    this.settingManagerProvider = settingManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<UserSettings> userSettingsProvider,
      Provider<RemoteSettingsHolder> settingManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new HomeActivity_MembersInjector(userSettingsProvider, settingManagerProvider, analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Null fails fast with NullPointerException; no field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order, one provider call each; a provider that throws
    // leaves the later fields unset.
    instance.userSettings = userSettingsProvider.get();
    instance.settingManager = settingManagerProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
  }
}
