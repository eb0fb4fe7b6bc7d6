/*
 * Binds a map cell to an ArticleMapItem. setMapItem stores and registers the item and marks
 * mDirtyFlags. executeBindings then reads the item's LatLng, size key and text size, sets the map
 * view's aspect ratio, and passes location and zoom to MapViewBindings.setupMap. A field-0 change
 * report from the item sets the same bit as a new item, so both lead to a full re-read. Each
 * method that touches mDirtyFlags holds the lock on this.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.daltavel.inkstone.component.articles.cell.ArticleMapItem;
import com.daltavel.inkstone.binding.MapViewBindings;
import com.daltavel.inkstone.binding.ViewLayoutBindings;

public class ArticleMapBinding extends ArticleMapBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout mboundView0;

    /**
     * Bit 0x1 marks a new or changed item and 0x2 a full rebind. invalidateAll in the constructor
     * replaces the -1 start value.
     */
    private long mDirtyFlags = -1L;

    public ArticleMapBinding(DataBindingComponent bindingComponent, View root) {
        // Two views are mapped: slot 0 is the ConstraintLayout root and slot 1 is the MapView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));

    }

    private ArticleMapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (MapView) bindings[1]);
        this.mapView.setTag(null);

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();

    }

    public void invalidateAll() {
        synchronized (this) {
            // Only 0x2 is set here, but it lies within the 0x3 mask, so a full rebind also
            // re-reads the item.
            mDirtyFlags = 0x2L;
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

        ArticleMapItem mapItem = mMapItem;

        java.lang.String mapItemAspectRatio = null;
        LatLng mapItemLocation = null;
        float mapItemZoom = 0f;
        // Either bit triggers the read. With a null item the adapters receive a null location, a
        // null ratio and zoom 0.
        if ((dirtyFlags & 0x3L) != 0) {
            if (mapItem != null) {
                // read mapItem.location
                mapItemLocation = mapItem.getLatLng();
                // read mapItem.aspectRatio
                mapItemAspectRatio = mapItem.getSizeKey();
                // read mapItem.zoom
                mapItemZoom = mapItem.getTextSize();
            }


        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Both adapters run on every pass that has a bit in 0x3 set, even when only one value
            // changed.
            ViewLayoutBindings.setAspectRatio(this.mapView, mapItemAspectRatio);

            MapViewBindings.setupMap(this.mapView, mapItemLocation, mapItemZoom);

        }

    }


    public void setMapItem(ArticleMapItem MapItem) {
        // Local field 0 is the item. The cast to Observable means an item that does not implement
        // it fails here with a ClassCastException.
        updateRegistration(0, (android.databinding.Observable) MapItem);

        this.mMapItem = MapItem;
        synchronized (this) {

            mDirtyFlags |= 0x1L;

        }

        // 29 is the same variable id that setVariable accepts.
        notifyPropertyChanged(29);

        super.requestRebind();

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:

                return onChangeMapItem((ArticleMapItem) object, fieldId);

        }

        return false;
    }

    private boolean onChangeMapItem(ArticleMapItem MapItem, int fieldId) {
        switch (fieldId) {
            // Only field id 0 is handled; any other id returns false, so no rebind is requested.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;

                }

                return true;

            }

        }

        return false;

    }

    @Override

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        if (29 == variableId) {
            setMapItem((ArticleMapItem) variable);

        } else {
            variableSet = false;

        }

        return variableSet;

    }


}
