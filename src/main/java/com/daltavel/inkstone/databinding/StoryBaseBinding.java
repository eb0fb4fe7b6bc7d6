/*
 * Holds five views of a story row as public final fields, set once by the protected constructor
 * after ViewDataBinding receives the binding component, root and observed-field count. The
 * protected story field is not assigned in this class.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltavel.inkstone.component.articles.ArticleInfoView;

public abstract class StoryBaseBinding extends ViewDataBinding {

    public final TextView title;

    public final RelativeLayout container;

    public final TextView headline;

    public final TextView subtitle;

    public final View divider;

    protected ArticleInfoView story;

    /**
     * title, headline and subtitle are all TextView, so their argument order must match the
     * fields; a swap still compiles.
     */
    protected StoryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView title, RelativeLayout container, TextView headline, TextView subtitle, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.container = container;
        this.headline = headline;
        this.subtitle = subtitle;
        this.divider = divider;
    }
}
