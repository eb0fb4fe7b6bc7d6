/*
 * Abstract holder for an article card binding: the constructor passes the component, root and
 * observable field count to ViewDataBinding and keeps the image view, container frame and divider
 * in final public fields.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ArticleCardBinding2 extends ViewDataBinding {

    public final com.facebook.drawee.view.SimpleDraweeView imageView;
    public final android.widget.FrameLayout container;
    public final android.view.View divider;
    /**
     * Bound cell model. The subclass setter writes it, and each rebind and each click read it.
     */
    protected com.daltavel.inkstone.component.articles.detail.ArticleCellView mItem;

    protected ArticleCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        com.facebook.drawee.view.SimpleDraweeView imageView, android.widget.FrameLayout container,
        android.view.View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.container = container;
        this.divider = divider;
    }
}
