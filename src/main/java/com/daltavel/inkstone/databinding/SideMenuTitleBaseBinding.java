package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.daltavel.inkstone.component.sidemenu.CellGroup;

/**
 * Holds the title view and the CellGroup it displays.
 */
public abstract class SideMenuTitleBaseBinding extends ViewDataBinding {

    public final TextView titleView;

    protected CellGroup mSideMenuTitle;

    protected SideMenuTitleBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView titleView) {
        super(bindingComponent, root, localFieldCount);

        this.titleView = titleView;

    }


}
