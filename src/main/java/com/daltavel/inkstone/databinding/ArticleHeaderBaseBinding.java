/*
 * Abstract binding base for an article header layout: it keeps an ArticleInfoView in mArticle and
 * publishes four views as public final fields, filled once by the constructor from views a
 * subclass has located.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ArticleHeaderBaseBinding extends ViewDataBinding {
    // variables
    protected com.daltavel.inkstone.component.articles.ArticleInfoView mArticle;

    /**
     * Parameter order is subtitle, title, time, thumbnail, and subclasses rely on that order when
     * passing views by position.
     */
    protected ArticleHeaderBaseBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView subtitleView
        , android.widget.TextView titleView
        , android.widget.TextView timeView
        , com.facebook.drawee.view.SimpleDraweeView thumbnailView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.timeView = timeView;
        this.thumbnailView = thumbnailView;
    }

    public final android.widget.TextView subtitleView;
    public final android.widget.TextView titleView;
    public final android.widget.TextView timeView;
    public final com.facebook.drawee.view.SimpleDraweeView thumbnailView;
}
