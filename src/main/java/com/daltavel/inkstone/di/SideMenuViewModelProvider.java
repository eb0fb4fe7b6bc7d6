/*
 * Creates a SideMenuViewModel from a CellItemStoreIO through
 * ComponentModule.createSideMenuViewModel. The constructor and create only store the provider,
 * which is resolved on each get() call.
 */
package com.daltavel.inkstone.di;

import com.daltavel.inkstone.component.cell.CellItemStoreIO;
import com.daltavel.inkstone.component.sidemenu.SideMenuViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * provide side menu
 */
public final class SideMenuViewModelProvider implements Factory<SideMenuViewModel> {

    private final ComponentModule module;
    private final Provider<CellItemStoreIO> state;

    public SideMenuViewModelProvider(ComponentModule module,
                                     Provider<CellItemStoreIO> state) {
        this.module = module;
        this.state = state;
    }

    public static Factory<SideMenuViewModel> create(ComponentModule module,
                                                Provider<CellItemStoreIO> state) {
        return new SideMenuViewModelProvider(module, state);
    }

    @Override
    public SideMenuViewModel get() {
        // The store is resolved first, so a failing store provider prevents the module call, and a
        // null view model from the module makes this throw NullPointerException.
        return Preconditions.checkNotNull(module.createSideMenuViewModel(
                this.state.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
