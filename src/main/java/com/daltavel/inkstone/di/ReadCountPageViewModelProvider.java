/*
 * Assembles a ReadCountPageViewModel by resolving an IndexModelIO, an InkstoneRouter, a
 * ContentManager and a CellItemStoreIO and passing them to
 * ComponentModule.createReadCountViewModel. The constructor and create only keep the providers,
 * and every get() resolves them and calls the module again, so whether instances are shared
 * depends on how the providers themselves are scoped.
 */
package com.daltavel.inkstone.di;

import com.daltavel.inkstone.base.support.InkstoneRouter;
import com.daltavel.inkstone.component.cell.CellItemStoreIO;
import com.daltavel.inkstone.component.index.IndexModelIO;
import com.daltavel.inkstone.component.readcount.ReadCountPageViewModel;
import com.daltavel.inkstone.manager.ContentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * provides read count page model
 */
public final class ReadCountPageViewModelProvider implements Factory<ReadCountPageViewModel> {

    private final ComponentModule module;
    private final Provider<IndexModelIO> index;
    private final Provider<InkstoneRouter> support;
    private final Provider<ContentManager> manager;
    private final Provider<CellItemStoreIO> state;

    /**
     * No argument is checked here, so a null provider fails with NullPointerException only when
     * get() dereferences it.
     */
    public ReadCountPageViewModelProvider(ComponentModule module,
                                          Provider<IndexModelIO> index,
                                          Provider<InkstoneRouter> support,
                                          Provider<ContentManager> manager,
                                          Provider<CellItemStoreIO> state) {
        this.module = module;
        this.index = index;
        this.support = support;
        this.manager = manager;
        this.state = state;
    }

    public static Factory<ReadCountPageViewModel> create(ComponentModule module,
                                                     Provider<IndexModelIO> index,
                                                     Provider<InkstoneRouter> support,
                                                     Provider<ContentManager> manager,
                                                     Provider<CellItemStoreIO> state) {
        return new ReadCountPageViewModelProvider(module, index, support, manager, state);
    }

    @Override
    public ReadCountPageViewModel get() {
        // Providers resolve in argument order, and an exception from one skips the rest and the
        // module call. A null result is turned into a NullPointerException carrying the message
        // below.
        return Preconditions.checkNotNull(module.createReadCountViewModel(
                this.index.get(),
                this.support.get(),
                this.manager.get(),
                this.state.get(),
                this.state.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
