package com.daltavel.inkstone.di.component;

import com.daltavel.inkstone.settings.UserSettings;

/**
 * Supplies UserSettings from AppComponent.getUserSettings(), asking again on every get() with
 * nothing kept here.
 */
class InkstoneHelperProvider implements c.a.b_2<UserSettings> {
  final InkstoneComponent component;

  private final AppComponent appComponent;

  final InkstoneComponent.Builder builder;

  InkstoneHelperProvider(InkstoneComponent component, InkstoneComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
    // Captured once, so replacing builder.appComponent after construction has no effect here.
    this.appComponent = builder.appComponent;
  }

  @Override
  public UserSettings get() {

    UserSettings provided = appComponent.getUserSettings();

    c.a.d_2.a(provided, "Cannot return null from a non-@Nullable component method");
    return provided;
  }
}
