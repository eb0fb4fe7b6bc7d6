/*
 * Abstract base that keeps one frame layout in a public final field and a protected TweetSource
 * item for a subclass to store, passing root and local field count to ViewDataBinding.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;

import com.daltavel.inkstone.component.articles.cell.TweetSource;

public abstract class FrameLayoutBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;
    protected TweetSource item;

    protected FrameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
    }

}
