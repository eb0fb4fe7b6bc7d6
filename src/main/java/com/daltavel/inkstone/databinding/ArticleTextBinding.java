/*
 * Abstract base holding a selectable title view and a drawee image in public final fields, with a
 * protected article model that a subclass sets and binds; root and local field count go to
 * ViewDataBinding.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltavel.inkstone.component.articles.cell.ArticleCardModel;
import com.daltavel.inkstone.view.widget.SelectableTextView;

public abstract class ArticleTextBinding extends ViewDataBinding {

    public final SelectableTextView titleText;
    public final SimpleDraweeView imageView;
    protected ArticleCardModel article;

    protected ArticleTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SelectableTextView titleText
        , SimpleDraweeView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.imageView = imageView;
    }

}
