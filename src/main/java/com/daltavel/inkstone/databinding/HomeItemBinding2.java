/*
 * Binds a home article cell to an ArticleItemIO. It sets the cover image, title and section name
 * from the item, and a tap on the root layout asks the item to refresh. Each property change the
 * item reports sets its own bit in mDirtyFlags. executeBindings calls only the getters, and
 * updates only the views, whose mask overlaps the set bits, so a title change does not reload the
 * image. setHomeItem sets the whole-item bit, which falls in every mask; invalidateAll sets the
 * full-rebind bit, which also reattaches the click listener.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltavel.inkstone.R;
import com.daltavel.inkstone.component.cell.CellRefreshListener;
import com.daltavel.inkstone.component.home.ArticleItemIO;
import com.daltavel.inkstone.ui.listener.PositionClickListener;
import com.daltavel.inkstone.binding.ImageBindingAdapters;

public class HomeItemBinding2 extends HomeItemBaseBinding implements PositionClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();

        // The overlay has an id but no binding expression, so mapBindings finds it by id and puts
        // it in slot 4.
        sViewsWithIds.put(R.id.articleOverlay, 4);

    }

    private final View.OnClickListener clickListener;

    private final RelativeLayout rootLayout;

    private final TextView sectionText;

    /**
     * The bits are 0x1 for a new item, 0x2 for field 21, 0x4 for field 42, 0x8 for field 13 and
     * 0x10 for a full rebind.
     */
    private long mDirtyFlags = -1L;

    public HomeItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Five slots are mapped: 0 root layout, 1 cover image, 2 section text, 3 title text and 4
        // overlay.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));

    }

    private HomeItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (SimpleDraweeView) bindings[1],
                (View) bindings[4],
                (TextView) bindings[3]);

        this.coverImage.setTag(null);

        this.titleText.setTag(null);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.sectionText = (TextView) bindings[2];
        this.sectionText.setTag(null);

        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);

        invalidateAll();

    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies in every mask used below (0x1f, 0x17, 0x19, 0x11), so each view is
            // refreshed and the listener is attached.
            mDirtyFlags = 0x10L;
        }

        requestRebind();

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

    @Override

    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

        ArticleItemIO homeItem = mHomeItem;

        java.lang.String homeItemCoverImageUrl = null;
        java.lang.String homeItemTitle = null;
        java.lang.String homeItemImageUrl = null;
        java.lang.String homeItemSectionName = null;
        // 0x1f is the union of all five bits, so this check skips every getter when nothing is
        // dirty.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x17 stands for a new item, field 21, field 42 or a full rebind. Both URLs are read
            // together because setImage takes both. For example, a change to field 13 alone gives
            // 0x8, which misses 0x17, so only the title is re-read.
            if ((dirtyFlags & 0x17L) != 0) {
                if (homeItem != null) {
                    // read homeItem.coverImageUrl
                    homeItemCoverImageUrl = homeItem.getCoverImageUrl();
                    // read homeItem.imageUrl
                    homeItemImageUrl = homeItem.getImageUrl();
                }
            }
            // 0x19 stands for a new item, field 13 or a full rebind.
            if ((dirtyFlags & 0x19L) != 0) {
                if (homeItem != null) {
                    // read homeItem.title
                    homeItemTitle = homeItem.getTitle();
                }
            }
            // 0x11 stands for a new item or a full rebind only; no single field change refreshes
            // the section name.
            if ((dirtyFlags & 0x11L) != 0) {
                if (homeItem != null) {
                    // read homeItem.sectionName
                    homeItemSectionName = homeItem.getSectionName();
                }
            }
        }

        if ((dirtyFlags & 0x17L) != 0) {

            // With a null item, both URLs reach the adapter as null.
            ImageBindingAdapters.setImage(this.coverImage, homeItemImageUrl, homeItemCoverImageUrl);

        }

        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, homeItemTitle);

        }

        if ((dirtyFlags & 0x10L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);

        }

        if ((dirtyFlags & 0x11L) != 0) {

            TextViewBindingAdapter.setText(this.sectionText, homeItemSectionName);

        }

    }


    public void setHomeItem(ArticleItemIO HomeItem) {
        // Local field 0 is the item. The cast means an item that is not Observable fails here with
        // a ClassCastException.
        updateRegistration(0, (android.databinding.Observable) HomeItem);

        this.mHomeItem = HomeItem;
        synchronized (this) {

            mDirtyFlags |= 0x1L;

        }

        // 30 is the same variable id that setVariable accepts.
        notifyPropertyChanged(30);

        super.requestRebind();

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:

                return onChangeHomeItem((ArticleItemIO) object, fieldId);

        }

        return false;
    }

    private boolean onChangeHomeItem(ArticleItemIO HomeItem, int fieldId) {
        // Each known field id maps to one dirty bit and returns true to request a rebind. Unknown
        // ids return false and leave the flags unchanged.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;

                }

                return true;

            }

            case 21: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;

                }

                return true;

            }

            case 42: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;

                }

                return true;

            }

            case 13: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;

                }

                return true;

            }

        }

        return false;

    }

    @Override

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        if (30 == variableId) {
            setHomeItem((ArticleItemIO) variable);

        } else {
            variableSet = false;

        }

        return variableSet;

    }

    @Override
    public final void onItemClick(int position, View view) {

        // mHomeItem is read once as a CellRefreshListener, so the null check and onRefresh act on
        // the same object. With no item set, a tap does nothing.
        CellRefreshListener mHomeItem1 = mHomeItem;

        // HomeItem != null


        boolean mHomeItemJavaLangObjectNull = false;


        mHomeItemJavaLangObjectNull = (mHomeItem1) != (null);
        if (mHomeItemJavaLangObjectNull) {


            mHomeItem1.onRefresh();

        }

    }

}
