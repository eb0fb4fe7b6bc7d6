package com.daltavel.inkstone.binding

import android.os.Bundle
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng

object MapViewBindings {
    /**
     * mapView.onCreate runs first, then the ready callback is registered and fires asynchronously.
     */
    @JvmStatic
    fun setupMap(
        mapView: MapView,
        latLng: LatLng,
        zoom: Float
    ) =
        mapView.onCreate(null as Bundle?).also { mapView.getMapAsync(MapInitializer(mapView, latLng, zoom)) }
}
