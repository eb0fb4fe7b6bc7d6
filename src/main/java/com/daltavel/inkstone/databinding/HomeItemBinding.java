/*
 * Abstract binding base holding an ArticleItemIO in item and four TextViews as final fields. The
 * constructor stores the views after passing the root and local field count to ViewDataBinding.
 */
package com.daltavel.inkstone.databinding;

import android.view.View;

public abstract class HomeItemBinding extends android.databinding.ViewDataBinding  {

    // variables
    protected com.daltavel.inkstone.component.home.ArticleItemIO item;

    protected HomeItemBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView detailText
        , android.widget.TextView countText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.countText = countText;
    }
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView detailText;
    public final android.widget.TextView countText;
}
