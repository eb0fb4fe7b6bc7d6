/*
 * Abstract binding base for a simple item layout: a RelativeLayout container with primary and
 * secondary TextViews exposed as public final fields, plus a TitleCellView variable, mItem, for
 * subclasses to bind.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.daltavel.inkstone.component.articles.cell.TitleCellView;

public abstract class SimpleItemBaseBinding extends ViewDataBinding {
    // views
    public final android.widget.RelativeLayout containerLayout;
    public final android.widget.TextView primaryTextView;
    public final android.widget.TextView secondaryTextView;
    // variables
    protected TitleCellView mItem;

    /**
     * Views arrive in the order container, primary, secondary, and are stored after the
     * ViewDataBinding constructor runs.
     */
    protected SimpleItemBaseBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.RelativeLayout containerLayout
        , android.widget.TextView primaryTextView
        , android.widget.TextView secondaryTextView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.primaryTextView = primaryTextView;
        this.secondaryTextView = secondaryTextView;
    }
}
