/*
 * Obtains an InkstoneRouter from AppModule.provideRouter, which takes no arguments, so the module
 * is this factory's only dependency.
 */
package com.daltavel.inkstone.di;

import com.daltavel.inkstone.base.support.InkstoneRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportProvider implements Factory<InkstoneRouter> {

    private final AppModule module;

    public SupportProvider(AppModule module) {
        this.module = module;
    }

    public static Factory<InkstoneRouter> create(AppModule module) {
        return new SupportProvider(module);
    }

    @Override
    public InkstoneRouter get() {
        // Each call goes back to the module, and a null router throws NullPointerException.
        return Preconditions.checkNotNull(module.provideRouter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
