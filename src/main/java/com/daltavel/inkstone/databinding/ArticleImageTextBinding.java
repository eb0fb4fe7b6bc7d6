/*
 * Abstract base holding a selectable title view and a drawee thumbnail in public final fields,
 * plus a protected article model for a subclass to set and bind; the root and local field count go
 * straight to ViewDataBinding.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltavel.inkstone.component.articles.cell.ArticleCardModel;
import com.daltavel.inkstone.view.widget.SelectableTextView;

public abstract class ArticleImageTextBinding extends ViewDataBinding {

    public final SelectableTextView title;
    public final SimpleDraweeView thumbnail;
    protected ArticleCardModel article;

    protected ArticleImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SelectableTextView title
        , SimpleDraweeView thumbnail
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.thumbnail = thumbnail;
    }

}
