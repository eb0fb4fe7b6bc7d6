/*
 * Abstract holder for bindings that draw an ArticleCardModel. It keeps the model in story and
 * exposes the title and subtitle text views, the thumbnail and a FrameLayout container. A concrete
 * binding supplies all four views at construction and cannot replace them afterwards.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltavel.inkstone.component.articles.cell.ArticleCardModel;
import com.daltavel.inkstone.view.widget.SelectableTextView;

public abstract class TextImageBindingBase extends ViewDataBinding {
    // variables
    protected ArticleCardModel story;
    // views
    public final SelectableTextView title;
    public final SimpleDraweeView thumbnail;
    public final SelectableTextView subtitle;
    public final FrameLayout container;


    protected TextImageBindingBase(Object bindingComponent, View root, int localFieldCount, SelectableTextView title, SimpleDraweeView thumbnail, SelectableTextView subtitle, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.thumbnail = thumbnail;
        this.subtitle = subtitle;
        this.container = container;
    }

}
