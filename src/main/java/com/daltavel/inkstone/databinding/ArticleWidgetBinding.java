/*
 * Abstract binding for an article list widget. It holds a page indicator, header and content
 * layouts, two progress bars, two ArticleWidgetRecyclerView lists, empty and error texts and two
 * dividers in final public fields, plus an ArticleListModel in viewModel. The constructor passes
 * the component, root and observable field count to ViewDataBinding and stores each view argument
 * unchanged.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ArticleWidgetBinding extends ViewDataBinding {

    public final com.rd.PageIndicatorView pageIndicator;
    public final android.widget.RelativeLayout headerLayout;
    public final android.widget.RelativeLayout contentLayout;
    public final android.widget.ProgressBar loadingBar;
    public final android.widget.ProgressBar refreshBar;
    public final com.daltavel.inkstone.view.recyclerview.ArticleWidgetRecyclerView primaryRecycler;
    public final com.daltavel.inkstone.view.recyclerview.ArticleWidgetRecyclerView secondaryRecycler;
    public final android.widget.TextView emptyText;
    public final android.widget.TextView errorText;
    public final android.view.View topDivider;
    public final android.view.View bottomDivider;
    /**
     * Protected and never assigned in this class, so it stays null until a subclass or another
     * class in the package sets it.
     */
    protected com.daltavel.inkstone.component.articles.detail.ArticleListModel viewModel;

    /**
     * The view arguments come in field order, and each lands in a final field that stays fixed for
     * the binding's lifetime.
     */
    protected ArticleWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.rd.PageIndicatorView pageIndicator, android.widget.RelativeLayout headerLayout,
        android.widget.RelativeLayout contentLayout, android.widget.ProgressBar loadingBar,
        android.widget.ProgressBar refreshBar,
        com.daltavel.inkstone.view.recyclerview.ArticleWidgetRecyclerView primaryRecycler,
        com.daltavel.inkstone.view.recyclerview.ArticleWidgetRecyclerView secondaryRecycler,
        android.widget.TextView emptyText, android.widget.TextView errorText,
        android.view.View topDivider, android.view.View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pageIndicator = pageIndicator;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.loadingBar = loadingBar;
        this.refreshBar = refreshBar;
        this.primaryRecycler = primaryRecycler;
        this.secondaryRecycler = secondaryRecycler;
        this.emptyText = emptyText;
        this.errorText = errorText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }
}
