/*
 * Abstract holder for an InlineVideoView binding. It keeps the model field and the image and
 * action button views that a concrete binding writes, and passes the local field count on to
 * ViewDataBinding.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltavel.inkstone.component.articles.cell.InlineVideoView;

public abstract class ImageButtonBindingBase extends ViewDataBinding {
    // variables
    protected InlineVideoView item;
    // views
    public final SimpleDraweeView image;
    public final Button actionButton;


    protected ImageButtonBindingBase(Object bindingComponent, View root, int localFieldCount, SimpleDraweeView image, Button actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.actionButton = actionButton;
    }

}
