/*
 * Supplies a String taken from the module's base URL getter, calling it anew on every get() and
 * rejecting null with NullPointerException.
 */
package com.daltavel.inkstone.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringProvider implements Factory<String> {

    private final FacebookModule module;

    public StringProvider(FacebookModule module) {
        this.module = module;
    }

    public static Factory<String> create(FacebookModule module) {
        return new StringProvider(module);
    }

    @Override
    public String get() {
        return Preconditions.checkNotNull(module.getFacebookBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
