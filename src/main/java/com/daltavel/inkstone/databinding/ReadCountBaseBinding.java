/*
 * Abstract holder for the read-count widget views. The constructor copies the container, progress
 * bar, recycler view, two label and value text pairs, and a circular progress view into final
 * public fields. A protected ReadCountView is left for the subclass to set.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.eralp.circleprogressview.CircleProgressView;
import com.daltavel.inkstone.component.readcount.ReadCountView;

public abstract class ReadCountBaseBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final RecyclerView recyclerView;
    public final TextView readCountLabel;
    public final TextView readCountText;
    public final ProgressBar progressBar;
    public final TextView totalCountLabel;
    public final TextView totalCountText;
    public final CircleProgressView progressView;
    protected ReadCountView readCountView;

    /**
     * The parameter order differs from the field order, with readCountLabel before readCountText
     * and totalCountLabel before totalCountText, so callers must pass arguments in the parameter
     * order.
     */
    protected ReadCountBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout container, ProgressBar progressBar, RecyclerView recyclerView, TextView readCountLabel, TextView readCountText, TextView totalCountLabel, TextView totalCountText, CircleProgressView progressView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.readCountText = readCountText;
        this.readCountLabel = readCountLabel;
        this.totalCountText = totalCountText;
        this.totalCountLabel = totalCountLabel;
        this.progressView = progressView;
    }
}
