/*
 * Binds an ArticleItemIO to two image views and a container. Both image URLs go through
 * ImageBindingAdapters along with the read state, and the container's visibility follows isRead.
 * Each observed property id has its own dirty bit, so a property change rebinds only the views
 * that use it; 0x1 is the whole item and 0x10 is invalidateAll. mDirtyFlags is guarded by
 * synchronizing on the binding.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.daltavel.inkstone.R;

public class HomeImageBindingImpl extends HomeCardBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 4 is found by this id; the other slots come from binding tags.
        sViewsWithIds.put(R.id.image_container, 4);
    }
    // views
    private final android.widget.FrameLayout rootView;

    public HomeImageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
            long dirtyFlags = 0;
            synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
                com.daltavel.inkstone.component.home.ArticleItemIO home = this.viewModel;
            java.lang.String homeCoverImageUrl = null;
            boolean homeIsRead = false;
            java.lang.String homeImageUrl = null;

        // isRead is read whenever any bit in 0x1f is set, since all three view updates pass it.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x17 is 0x1, 0x2, 0x4 and 0x10, so the item, property 42, property 11 or
            // invalidateAll refreshes the cover image.
            if ((dirtyFlags & 0x17L) != 0) {

                    if (home != null) {
                        // read home.getCoverImageUrl()
                        homeCoverImageUrl = home.getCoverImageUrl();
                    }
            }
                if (home != null) {
                    // read home.isRead()
                    homeIsRead = home.isRead();
                }
            // 0x1d is 0x1, 0x4, 0x8 and 0x10, so a change to property 21 or 11 refreshes the image
            // URL.
            if ((dirtyFlags & 0x1dL) != 0) {

                    if (home != null) {
                        // read home.getImageUrl()
                        homeImageUrl = home.getImageUrl();
                    }
            }
        }

        if ((dirtyFlags & 0x17L) != 0) {

            com.daltavel.inkstone.binding.ImageBindingAdapters.setCoverImageUrl(this.leftImage, homeCoverImageUrl, homeIsRead);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            com.daltavel.inkstone.binding.ImageBindingAdapters.setImageUrl(this.rightImage, homeImageUrl, homeIsRead);
        }
        // 0x15 leaves out 0x2 and 0x8. For example, a property 21 change sets 0x8, which passes
        // 0x1d so rightImage rebinds. It fails 0x17 and 0x15, so leftImage and the container stay
        // as they were.
        if ((dirtyFlags & 0x15L) != 0) {

            com.daltavel.inkstone.binding.ViewVisibilityBindings.setVisible(this.container, homeIsRead);
        }
    }

    @Override
    public boolean setVariable(int variableId, java.lang.Object variable)  {
        boolean variableSet = true;
            if (30 == variableId) {
                setHome((com.daltavel.inkstone.component.home.ArticleItemIO) variable);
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
                // 0x10 is in every mask, so the next pass rewrites all three views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    private HomeImageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 gives one observable slot, which is used for the item.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        this.container.setTag(null);
        this.rootView = (android.widget.FrameLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public void setHome(com.daltavel.inkstone.component.home.ArticleItemIO Home) {
        updateRegistration(0, (android.databinding.Observable) Home);
        this.viewModel = Home;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHome((com.daltavel.inkstone.component.home.ArticleItemIO) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHome(com.daltavel.inkstone.component.home.ArticleItemIO Home, int fieldId) {
        // Property ids map to bits: 0 to 0x1, 42 to 0x2, 11 to 0x4 and 21 to 0x8. Any other id
        // returns false and causes no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 42: {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
            }
            case 11: {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
            }
            case 21: {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
            }
        }
        return false;
    }
}
