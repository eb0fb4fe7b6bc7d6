/*
 * Declares the six child views and the LoadState shared by load-state bindings, and inflates the
 * matching layout through data binding. The two inflate overloads differ only in where the
 * component comes from: the short form takes DataBindingUtil's default component and forwards to
 * the other.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import br.com.simplepass.loading_button_lib.customViews.CircularProgressButton;

import com.airbnb.lottie.LottieAnimationView;
import com.daltavel.inkstone.view.widget.DataLoadStateView;

public abstract class LoadStateBaseBinding extends ViewDataBinding {

    public final LottieAnimationView loadingAnimation;
    public final TextView messageText;
    public final ImageView errorImage;
    public final ProgressBar progressBar;
    public final CircularProgressButton retryButton;
    public final TextView emptyText;
    /**
     * Protected so that the subclass setter can store the state and its executeBindings can read
     * it.
     */
    protected DataLoadStateView.LoadState loadState;

    protected LoadStateBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LottieAnimationView loadingAnimation, TextView messageText, ImageView errorImage,
        ProgressBar progressBar, CircularProgressButton retryButton, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingAnimation = loadingAnimation;
        this.messageText = messageText;
        this.errorImage = errorImage;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
        this.emptyText = emptyText;
    }

    public static LoadStateBaseBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so both overloads inflate the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoadStateBaseBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout resource and returns its binding, typed through the
        // type argument; root and attachToRoot keep their LayoutInflater meaning.
        return ViewDataBinding.<LoadStateBaseBinding>inflateInternal(inflater, 2131427520, root, attachToRoot, component);
    }
}
