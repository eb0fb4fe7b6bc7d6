package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltavel.inkstone.component.articles.renderNode.WebViewCellViewModelIO;
import com.daltavel.inkstone.view.widget.InkstoneWebView;

/**
 * Base binding for a web article screen that exposes eleven views and holds item for subclasses
 * to bind. A subclass constructor supplies the views from its mapped array, and the parameter
 * order decides which view lands in which field, so its casts must follow that order.
 */
public abstract class WebArticleBinding extends ViewDataBinding {

    public final InkstoneWebView webView;
    public final LinearLayout loadingContainer;
    public final ProgressBar progressBar;
    public final TextView loadingText;
    public final TextView reloadButton;
    public final TextView reloadText;
    public final RelativeLayout reloadContainer;
    public final TextView sectionText;
    public final TextView reloadHint;
    public final TextView shareText;
    public final ConstraintLayout cellLayout;
    protected WebViewCellViewModelIO item;

    protected WebArticleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , InkstoneWebView webView
        , LinearLayout loadingContainer
        , ProgressBar progressBar
        , TextView loadingText
        , TextView reloadButton
        , TextView reloadText
        , RelativeLayout reloadContainer
        , TextView sectionText
        , TextView reloadHint
        , TextView shareText
        , ConstraintLayout cellLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
        this.loadingContainer = loadingContainer;
        this.progressBar = progressBar;
        this.loadingText = loadingText;
        this.reloadButton = reloadButton;
        this.reloadText = reloadText;
        this.reloadContainer = reloadContainer;
        this.sectionText = sectionText;
        this.reloadHint = reloadHint;
        this.shareText = shareText;
        this.cellLayout = cellLayout;
    }

}
