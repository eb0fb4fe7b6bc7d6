package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltavel.inkstone.component.articles.cell.ArticleItem;
import com.daltavel.inkstone.view.widget.InkstoneWebView;

/**
 * Base binding for a web article screen that exposes eleven views and holds feature for subclasses
 * to bind. A subclass constructor supplies the views from its mapped array, and the parameter
 * order decides which view lands in which field, so its casts must follow that order.
 */
public abstract class WebArticleBinding extends ViewDataBinding {

    public final InkstoneWebView webView;
    public final LinearLayout contentLayout;
    public final ProgressBar progressBar;
    public final TextView titleText;
    public final TextView authorText;
    public final TextView dateText;
    public final RelativeLayout footerLayout;
    public final TextView sectionText;
    public final TextView tagText;
    public final TextView shareText;
    public final ConstraintLayout rootLayout;
    protected ArticleItem feature;

    protected WebArticleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , InkstoneWebView webView
        , LinearLayout contentLayout
        , ProgressBar progressBar
        , TextView titleText
        , TextView authorText
        , TextView dateText
        , RelativeLayout footerLayout
        , TextView sectionText
        , TextView tagText
        , TextView shareText
        , ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.authorText = authorText;
        this.dateText = dateText;
        this.footerLayout = footerLayout;
        this.sectionText = sectionText;
        this.tagText = tagText;
        this.shareText = shareText;
        this.rootLayout = rootLayout;
    }

}
