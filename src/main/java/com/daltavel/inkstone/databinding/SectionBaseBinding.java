/*
 * Holds the eight views of a section cell as public final fields, assigned once by the protected
 * constructor from views a subclass has already located. ViewDataBinding receives the binding
 * component, root and observed-field count first. The protected section field holds the bound
 * ArticleCellView and is not assigned in this class.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltavel.inkstone.component.articles.detail.ArticleCellView;

public abstract class SectionBaseBinding extends ViewDataBinding {

    public final SimpleDraweeView cover;

    public final RelativeLayout container;

    public final AppCompatTextView titleView;

    public final TextView subtitleView;

    public final TextView bodyView;

    public final View dividerTop;

    public final View dividerMiddle;

    public final View dividerBottom;

    protected ArticleCellView section;

    /**
     * The three divider arguments are plain View and two text arguments are TextView, so their
     * order must match the fields; a swap compiles but binds the wrong view.
     */
    protected SectionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SimpleDraweeView cover, RelativeLayout container, AppCompatTextView titleView, TextView subtitleView,
        TextView bodyView, View dividerTop, View dividerMiddle, View dividerBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.bodyView = bodyView;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
    }
}
