/*
 * Binds the read-count widget layout. The public constructor looks up the root and eight child
 * views through mapBindings. The private constructor passes those views to ReadCountBaseBinding
 * and keeps the root ConstraintLayout itself. The only variable is a ReadCountView reference,
 * stored by setReadCountView. No field is observed, and executeBindings clears the dirty bits
 * without writing to any view.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.eralp.circleprogressview.CircleProgressView;
import com.daltavel.inkstone.component.readcount.ReadCountView;

public class FragmentReadCountWidgetBinding extends ReadCountBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lookup table passed to mapBindings. Each entry pairs a view id with that view's index in the
     * bindings array, which fills slots 1 to 8; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 2, so
     * hasPendingBindings reports true until the first executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131230988, 1);
        sViewsWithIds.put(2131231475, 2);
        sViewsWithIds.put(2131231362, 3);
        sViewsWithIds.put(2131231361, 4);
        sViewsWithIds.put(2131231363, 5);
        sViewsWithIds.put(2131231364, 6);
        sViewsWithIds.put(2131231255, 7);
        sViewsWithIds.put(2131231238, 8);
    }

    public FragmentReadCountWidgetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Any other variable id returns false, which tells the caller the value was not stored
        // here.
        if (25 == variableId) {
            setReadCountView((ReadCountView) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Slot order differs from the base parameter order: container is slot 1, progress view 2,
     * read-count text 3, read-count label 4, total label 5, total text 6, recycler view 7 and
     * progress bar 8.
     */
    private FragmentReadCountWidgetBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        super(_bindingComponent, root, 0, FrameLayout.class.cast(bindings[1]), ProgressBar.class.cast(bindings[8]), RecyclerView.class.cast(bindings[7]), (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[6], CircleProgressView.class.cast(bindings[2]));
        this.rootLayout = ConstraintLayout.class.cast(bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only stores the reference. No dirty bit is set and no rebind is requested, and
     * executeBindings reads nothing from this field.
     */
    public void setReadCountView(ReadCountView ReadCountView) {
        this.readCountView = ReadCountView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
