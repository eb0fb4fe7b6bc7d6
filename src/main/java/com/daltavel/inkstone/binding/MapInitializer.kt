package com.daltavel.inkstone.binding

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

internal class MapInitializer(
    private val mapView: MapView,
    private val latLng: LatLng,
    private val zoom: Float
) : OnMapReadyCallback {
    /**
     * Runs once the map is ready: adds a single marker at latLng and moves the camera there at the
     * given zoom.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        // This runs before any settings, marker or camera change on this map.
        mapView.a()

        googleMap.uiSettings.b(false)
        googleMap.uiSettings.a(false)
        googleMap.uiSettings.e(false)
        googleMap.uiSettings.c(false)
        googleMap.uiSettings.d(true)

        val markerOptions = MarkerOptions().apply { position(latLng) }
        googleMap.addMarker(markerOptions)
        googleMap.a(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
    }
}
