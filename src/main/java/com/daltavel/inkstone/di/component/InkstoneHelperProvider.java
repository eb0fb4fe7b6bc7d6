/*
 * Lets InkstoneComponent's classes share the single UserSettings that DaggerAppComponent caches.
 */
package com.daltavel.inkstone.di.component;

import com.daltavel.inkstone.settings.UserSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies UserSettings from AppComponent.userSettings(), asking again on every get() with
 * nothing kept here.
 */
class InkstoneHelperProvider implements Factory<UserSettings> {
  final InkstoneComponent component;

  private final AppComponent appComponent;

  final InkstoneComponent.Builder builder;

  InkstoneHelperProvider(InkstoneComponent component, InkstoneComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
    this.appComponent = builder.appComponent;
  }

  @Override
  public UserSettings get() {

    UserSettings provided = appComponent.userSettings();

    // A null from the component method throws NullPointerException with the non-@Nullable message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    return provided;
  }
}
