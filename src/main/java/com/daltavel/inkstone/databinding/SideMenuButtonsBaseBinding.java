/*
 * Holds the views of a side menu settings row, namely a toggle Button, a title TextView and a
 * divider view, plus the NotificationToggle they act on, for a subclass to bind and wire. The
 * constructor only stores the views passed in.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.daltavel.inkstone.component.sidemenu.NotificationToggle;

public abstract class SideMenuButtonsBaseBinding extends ViewDataBinding {

    public final Button toggleButton;

    public final TextView titleView;

    public final View dividerView;

    protected NotificationToggle mActions;

    protected SideMenuButtonsBaseBinding(Object bindingComponent, View root, int localFieldCount, Button toggleButton, TextView titleView, View dividerView) {
        super(bindingComponent, root, localFieldCount);

        this.toggleButton = toggleButton;

        this.titleView = titleView;

        this.dividerView = dividerView;

    }


}
