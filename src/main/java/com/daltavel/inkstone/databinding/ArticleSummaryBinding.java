/*
 * Abstract base for a summary card. The constructor stores title, image, summary and divider views
 * in public final fields and passes root and local field count to ViewDataBinding, while a
 * subclass sets and binds the protected article. The parameter order decides which view lands in
 * which field.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltavel.inkstone.component.articles.cell.ArticleCardModel;
import com.daltavel.inkstone.view.widget.SelectableTextView;

public abstract class ArticleSummaryBinding extends ViewDataBinding {

    public final SelectableTextView titleText;
    public final SimpleDraweeView imageView;
    public final SelectableTextView summaryText;
    public final View divider;
    protected ArticleCardModel article;

    protected ArticleSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SelectableTextView titleText
        , SimpleDraweeView imageView
        , SelectableTextView summaryText
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.imageView = imageView;
        this.summaryText = summaryText;
        this.divider = divider;
    }

}
