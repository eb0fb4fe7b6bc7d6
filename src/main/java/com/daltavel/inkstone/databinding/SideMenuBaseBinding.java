/*
 * Holds a side menu row's views for a subclass to bind: a view stored as root, taken from the
 * root1 argument rather than the binding's own root, and a title TextView. It also holds the
 * SideMenuItem they show.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.daltavel.inkstone.component.sidemenu.SideMenuItem;

public abstract class SideMenuBaseBinding extends ViewDataBinding {

    public final View root;

    public final TextView titleView;

    protected SideMenuItem mItem;

    protected SideMenuBaseBinding(Object bindingComponent, View root, int localFieldCount, View root1, TextView titleView) {
        super(bindingComponent, root, localFieldCount);

        this.root = root1;

        this.titleView = titleView;

    }


}
