/*
 * Abstract binding base for a layout of two BracketView widgets inside a LinearLayout, holding an
 * ArticleAuthorsCellHost in mBracket for subclasses such as BracketPairBinding to bind.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class BracketPairBaseBinding extends ViewDataBinding {
    // variables
    protected com.daltavel.inkstone.component.articles.ArticleAuthorsCellHost mBracket;

    /**
     * Views arrive as left bracket, right bracket, container, and are stored after the
     * ViewDataBinding constructor runs; subclasses pass them by position.
     */
    protected BracketPairBaseBinding(Object bindingComponent, View root, int localFieldCount
        , com.daltavel.inkstone.view.widget.BracketView leftBracketView
        , com.daltavel.inkstone.view.widget.BracketView rightBracketView
        , android.widget.LinearLayout container
        ) {
        super(bindingComponent, root, localFieldCount);
        this.leftBracketView = leftBracketView;
        this.rightBracketView = rightBracketView;
        this.container = container;
    }

    public final com.daltavel.inkstone.view.widget.BracketView leftBracketView;
    public final com.daltavel.inkstone.view.widget.BracketView rightBracketView;
    public final android.widget.LinearLayout container;
}
