/*
 * Holds the title TextView of a side menu section header and the CellGroup it shows, leaving all
 * reading and view updates to a subclass.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.daltavel.inkstone.component.sidemenu.CellGroup;

public abstract class SideMenuTitleBaseBinding extends ViewDataBinding {

    public final TextView titleText;

    protected CellGroup sideMenuTitle;

    protected SideMenuTitleBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText) {
        super(bindingComponent, root, localFieldCount);

        this.titleText = titleText;

    }


}
