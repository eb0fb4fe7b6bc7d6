/*
 * Binds a ReadCountCellItem to a clickable row: the page label goes into the first text view, and
 * the item's read state dims that label and drives the second view's visibility binding. A click
 * calls the item's onRefresh. Three dirty bits separate the work: 0x1 for a new or wholly changed
 * item, 0x2 for a change of property id 11, and 0x4 for invalidateAll. executeBindings masks these
 * bits so each change rewrites only the views that depend on it, and clicks arrive through a
 * PositionClickListener that calls back into onItemClick.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltavel.inkstone.component.cell.CellRefreshListener;
import com.daltavel.inkstone.component.readcount.ReadCountCellItem;
import com.daltavel.inkstone.ui.listener.PositionClickListener;
import com.daltavel.inkstone.binding.ViewVisibilityBindings;

public class ReadCountItemBinding extends com.daltavel.inkstone.databinding.AbstractReadCountBinding implements PositionClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The initial -1 is replaced with 0x4 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    private final RelativeLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    /**
     * Created in the constructor and attached to the root layout only when bit 0x4 is set.
     */
    private final View.OnClickListener mCallback1;

    public ReadCountItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots are mapped: the root layout at 0, the page label at 1 and the second text
        // view at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped out under the lock, so bits set while the pass runs survive for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean readCountItemIsRead = false;
        ReadCountCellItem readCountItem = mReadCount;
        float readCountItemIsReadFloat10 = 0f;
        String readCountItemPageLabel = null;

        // Any of the three bits triggers reading the read state, because the alpha and the second
        // view's visibility depend on every change.
        if ((dirtyFlags & 0x7L) != 0) {

                // A null item counts as unread, giving full alpha and false for the second view's
                // visibility.
                if (readCountItem != null) {
                    readCountItemIsRead = readCountItem.isRead();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(readCountItemIsRead) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read items are shown dimmed
                readCountItemIsReadFloat10 = readCountItemIsRead ? 0.3f : 1.0f;

            // The page label is re-read only for a new item or a full invalidation. Example: a
            // change of property 11 sets just 0x2, which matches 0x7 but not 0x5, so the label is
            // left as it was.
            if ((dirtyFlags & 0x5L) != 0) {

                    if (readCountItem != null) {
                        readCountItemPageLabel = readCountItem.getPageLabel();
                    }
            }
        }
        // Only invalidateAll sets 0x4, so the listener is attached at construction and on later
        // invalidations, not on every item change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, readCountItemPageLabel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

                // View.setAlpha exists only from API 11, so on older builds the label keeps its
                // alpha and only visibility is updated.
                if(ViewDataBinding.getBuildSdkInt() >= 11) {
                    this.mboundView1.setAlpha(readCountItemIsReadFloat10);
                }
                ViewVisibilityBindings.setVisible(this.mboundView2, readCountItemIsRead);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 46 is accepted; any other id returns false, and a value of the wrong type throws
        // ClassCastException.
        if (46 == variableId) {
            setReadCount((ReadCountCellItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x4 passes every mask in executeBindings, so the next pass rebinds the label, alpha,
            // visibility and click listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

private ReadCountItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
            );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    // Views are found by binding tags during mapping; the tags are cleared once the fields hold
    // the views.
    setRootTag(root);
        // Assigned before invalidateAll, so the first pass attaches a non-null listener.
        mCallback1 = new PositionClickListener(this, 1);
    invalidateAll();
}
public void setReadCount(ReadCountCellItem readCount) {
    // Observes the item in local slot 0, so its property changes reach onChangeReadCount.
    updateRegistration(0, (android.databinding.Observable) readCount);
    this.mReadCount = readCount;
    synchronized (this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(46);
    super.requestRebind();
}
@Override
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeReadCount((ReadCountCellItem) object, fieldId);
    }
    return false;
}
private boolean onChangeReadCount(ReadCountCellItem ReadCount, int fieldId) {
    // Field id 0 (whole object) sets 0x1 and field id 11 sets 0x2; any other property id returns
    // false and schedules nothing.
    if (fieldId == 0) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    else if (fieldId == 11) {
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
}

@Override
public final void onItemClick(int id, View v) {
    // The item is read at click time, and the id and view arguments are not used; a click with no
    // item bound does nothing.
    CellRefreshListener readCountItem = mReadCount;
        boolean readCountItemJavaLangObjectNull = false;

        readCountItemJavaLangObjectNull = (readCountItem) != (null);
        if (readCountItemJavaLangObjectNull) {
            readCountItem.onRefresh();
        }
}
}
