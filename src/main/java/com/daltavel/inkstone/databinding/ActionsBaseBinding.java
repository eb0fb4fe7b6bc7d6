/*
 * Holds direct references to the views of one actions layout, so callers reach each view as a
 * field instead of searching the view tree. A concrete subclass locates the views and passes them,
 * in a fixed order, to the protected constructor. That constructor hands the binding component,
 * root and observed-field count to ViewDataBinding, then stores the twelve views in public final
 * fields. The protected mDetail model is not assigned in this class.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.daltavel.inkstone.component.articles.AuthorsCellView;
import com.daltavel.inkstone.view.widget.SelectableTextView;

public abstract class ActionsBaseBinding extends ViewDataBinding {

    public final ImageView icon;

    public final Button button;

    public final SelectableTextView label;

    public final RelativeLayout container;

    public final AppCompatTextView titleText;

    public final SimpleDraweeView avatar;

    public final Button buttonOne;

    public final Button buttonTwo;

    public final FlexboxLayout tagsLayout;

    public final Button buttonThree;

    public final Button buttonFour;

    public final TextView footer;

    protected AuthorsCellView mDetail;

    /**
     * Views are stored by position, and several arguments share a type, such as the five Button
     * views. Swapping two of them still compiles but puts the wrong view in each field.
     */
    protected ActionsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView icon, Button button, SelectableTextView label, RelativeLayout container,
        AppCompatTextView titleText, SimpleDraweeView avatar, Button buttonOne, Button buttonTwo,
        FlexboxLayout tagsLayout, Button buttonThree, Button buttonFour, TextView footer) {
        // super must run before any field is set; _localFieldCount sizes ViewDataBinding's table
        // of observed objects that a subclass registers later.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.button = button;
        this.label = label;
        this.container = container;
        this.titleText = titleText;
        this.avatar = avatar;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.tagsLayout = tagsLayout;
        this.buttonThree = buttonThree;
        this.buttonFour = buttonFour;
        this.footer = footer;
    }
}
