/*
 * Abstract binding for an article title layout: it holds thirteen views in final public fields and
 * the bound ArticleNodeView in mArticle. The constructor hands the component, root and observable
 * field count to ViewDataBinding and stores each view argument in its field. A subclass supplies
 * the views and fills them from mArticle.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ArticleTitleBinding2 extends ViewDataBinding {

    public final android.widget.TextView titleText;
    public final android.widget.RelativeLayout contentLayout;
    public final com.daltavel.inkstone.view.widget.TouchDownFeedBackLayout touchLayout;
    public final android.widget.FrameLayout firstFrame;
    public final android.widget.FrameLayout secondFrame;
    public final com.facebook.drawee.view.SimpleDraweeView imageView;
    public final com.facebook.drawee.view.SimpleDraweeView thumbnailView;
    public final android.view.View divider;
    public final android.widget.RelativeLayout footerLayout;
    public final android.widget.TextView captionView;
    public final android.view.View accentView;
    public final com.daltavel.inkstone.view.widget.LineAnimatedTextView animatedTitle;
    public final android.widget.TextView dateView;
    /**
     * Written by the subclass setter and read on each rebind and on a click.
     */
    protected com.daltavel.inkstone.component.articles.ArticleNodeView mArticle;

    /**
     * Arguments arrive in field order, so a subclass must pass the views in exactly that order.
     * The view fields are final and cannot be swapped after construction.
     */
    protected ArticleTitleBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView titleText, android.widget.RelativeLayout contentLayout,
        com.daltavel.inkstone.view.widget.TouchDownFeedBackLayout touchLayout,
        android.widget.FrameLayout firstFrame, android.widget.FrameLayout secondFrame,
        com.facebook.drawee.view.SimpleDraweeView imageView,
        com.facebook.drawee.view.SimpleDraweeView thumbnailView, android.view.View divider,
        android.widget.RelativeLayout footerLayout, android.widget.TextView captionView,
        android.view.View accentView, com.daltavel.inkstone.view.widget.LineAnimatedTextView animatedTitle,
        android.widget.TextView dateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.touchLayout = touchLayout;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.imageView = imageView;
        this.thumbnailView = thumbnailView;
        this.divider = divider;
        this.footerLayout = footerLayout;
        this.captionView = captionView;
        this.accentView = accentView;
        this.animatedTitle = animatedTitle;
        this.dateView = dateView;
    }
}
