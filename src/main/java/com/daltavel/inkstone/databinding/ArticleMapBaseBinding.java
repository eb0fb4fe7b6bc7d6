/*
 * Holds the MapView from a map cell's layout and the ArticleMapItem it shows, for a subclass such
 * as ArticleMapBinding to fill and rebind.
 */
package com.daltavel.inkstone.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.google.android.gms.maps.MapView;
import com.daltavel.inkstone.component.articles.cell.ArticleMapItem;

public abstract class ArticleMapBaseBinding extends ViewDataBinding {

    public final com.google.android.gms.maps.MapView mapView;

    protected ArticleMapItem mMapItem;

    protected ArticleMapBaseBinding(Object bindingComponent, View root, int localFieldCount, MapView mapView) {
        super(bindingComponent, root, localFieldCount);

        this.mapView = mapView;

    }


}
