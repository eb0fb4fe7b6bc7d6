/*
 * Builds an AnalyticsTracker from an Application, a ContentManager and a Context via
 * AppModule.provideTracker. The three providers are stored at construction and resolved only
 * inside get(), once per call, so the class itself keeps no tracker.
 */
package com.daltavel.inkstone.di;

import android.app.Application;
import android.content.Context;

import com.daltavel.inkstone.manager.ContentManager;
import com.daltavel.inkstone.tracker.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides the analytics tracking
 */
public final class TrackerProvider implements Factory<AnalyticsTracker> {

    private final AppModule module;
    private final Provider<Application> application;
    private final Provider<ContentManager> manager;
    private final Provider<Context> context;

    public TrackerProvider(AppModule module,
                           Provider<Application> application,
                           Provider<ContentManager> manager,
                           Provider<Context> context) {
        this.module = module;
        this.application = application;
        this.manager = manager;
        this.context = context;
    }

    public static Factory<AnalyticsTracker> create(AppModule module,
                                               Provider<Application> application,
                                               Provider<ContentManager> manager,
                                               Provider<Context> context) {
        return new TrackerProvider(module, application, manager, context);
    }

    @Override
    public AnalyticsTracker get() {
        // Arguments evaluate left to right, application then manager then context, and an
        // exception from one skips the rest and the module. A null tracker from the module becomes
        // a NullPointerException with the message below.
        return Preconditions.checkNotNull(module.provideTracker(
                this.application.get(),
                this.manager.get(),
                this.context.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
