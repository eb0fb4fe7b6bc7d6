/*
 * Abstract binding base for a layout with a radio group, two radio buttons and two containers. The
 * constructor passes the root and local field count to ViewDataBinding and stores each view as a
 * final field for subclasses to update.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ArticleOptionsBinding extends ViewDataBinding {

    protected ArticleOptionsBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.RadioGroup optionGroup
        , android.support.v7.widget.AppCompatRadioButton firstOption
        , android.support.v7.widget.AppCompatRadioButton secondOption
        , android.widget.LinearLayout firstContainer
        , android.widget.LinearLayout secondContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.optionGroup = optionGroup;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
    }
    /**
     * Bound model. ArticleOptionsBindingImpl replaces it in setOptions, which also registers it in
     * observable slot 0, and reads it in executeBindings.
     */
    protected com.daltavel.inkstone.component.articles.detail.TranslationWidgetContract item;
    public final android.widget.RadioGroup optionGroup;
    public final android.support.v7.widget.AppCompatRadioButton firstOption;
    public final android.support.v7.widget.AppCompatRadioButton secondOption;
    public final android.widget.LinearLayout firstContainer;
    public final android.widget.LinearLayout secondContainer;
}
