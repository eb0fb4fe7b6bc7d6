/*
 * Supplies ReadStateFields by passing the injected Context to AppModule.provideStorageIO each time
 * get() runs, and no instance is kept here.
 */
package com.daltavel.inkstone.di;

import android.content.Context;

import com.daltavel.inkstone.component.data.ReadStateFields;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReadStateFieldsProvider implements Factory<ReadStateFields> {

    private final AppModule module;
    private final Provider<Context> context;

    public ReadStateFieldsProvider(AppModule module, Provider<Context> context) {
        this.module = module;
        this.context = context;
    }

    public static Factory<ReadStateFields> create(AppModule module, Provider<Context> context) {
        return new ReadStateFieldsProvider(module, context);
    }

    @Override
    public ReadStateFields get() {
        // The Context provider resolves first, and a null return from the module throws
        // NullPointerException with the given message.
        return Preconditions.checkNotNull(module.provideStorageIO(context.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
