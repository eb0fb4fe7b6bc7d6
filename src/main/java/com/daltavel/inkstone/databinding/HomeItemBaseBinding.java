/*
 * Holds the views of a home article cell, namely a SimpleDraweeView cover, an overlay view and a
 * title TextView, together with the ArticleItemIO they display. The constructor only stores the
 * views passed in; reading the item and updating the views is left to a subclass.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltavel.inkstone.component.home.ArticleItemIO;

public abstract class HomeItemBaseBinding extends ViewDataBinding {

    public final SimpleDraweeView coverImage;

    public final View overlayView;

    public final TextView titleText;

    protected ArticleItemIO mHomeItem;

    protected HomeItemBaseBinding(Object bindingComponent, View root, int localFieldCount, SimpleDraweeView coverImage, View overlayView, TextView titleText) {
        super(bindingComponent, root, localFieldCount);

        this.coverImage = coverImage;

        this.overlayView = overlayView;

        this.titleText = titleText;

    }


}
