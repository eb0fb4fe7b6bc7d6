/*
 * Abstract data-binding base for a card. The constructor passes the root and local field count to
 * ViewDataBinding and stores an image view, a button and a label as final fields. card holds the
 * ArticleCardModel that a subclass binds.
 */
package com.daltavel.inkstone.databinding;

import android.view.View;

public abstract class ArticleCardBinding extends android.databinding.ViewDataBinding  {

    // variables
    protected com.daltavel.inkstone.component.articles.cell.ArticleCardModel card;

    protected ArticleCardBinding(Object bindingComponent, View root, int localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView imageView
        , android.widget.Button actionButton
        , android.widget.TextView labelText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.actionButton = actionButton;
        this.labelText = labelText;
    }
    public final com.facebook.drawee.view.SimpleDraweeView imageView;
    public final android.widget.Button actionButton;
    public final android.widget.TextView labelText;
}
