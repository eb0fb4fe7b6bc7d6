/*
 * Abstract data-binding base that keeps a SelectableTextView and a TextView as final fields, set
 * once by the constructor. A generated subclass reads the TextNodeContract in article when it
 * binds those views.
 */
package com.daltavel.inkstone.databinding;

import android.view.View;

public abstract class ArticleBaseBinding extends android.databinding.ViewDataBinding  {

    // variables
    protected com.daltavel.inkstone.component.articles.cell.TextNodeContract article;

    protected ArticleBaseBinding(Object bindingComponent, View root, int localFieldCount
        , com.daltavel.inkstone.view.widget.SelectableTextView selectableText
        , android.widget.TextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.selectableText = selectableText;
        this.textView = textView;
    }
    public final com.daltavel.inkstone.view.widget.SelectableTextView selectableText;
    public final android.widget.TextView textView;
}
