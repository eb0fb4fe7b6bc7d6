/*
 * Abstract base for a binding whose only state is a SpacerCellVM header variable; it declares no
 * views and passes the local field count straight to ViewDataBinding.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.daltavel.inkstone.component.articles.cell.SpacerCellVM;

public abstract class HeaderBindingBase extends ViewDataBinding {
    // variables
    protected SpacerCellVM header;


    protected HeaderBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
