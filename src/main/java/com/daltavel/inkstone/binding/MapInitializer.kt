/*
 * Callback handed to MapView.getMapAsync by MapViewBindings.setupMap. Once the map is ready it
 * resumes the view and turns the map into a fixed marker that can only be zoomed. It also centers
 * the camera on that marker.
 */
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
    override fun onMapReady(googleMap: GoogleMap) {
        // setupMap calls only onCreate, so the MapView is resumed here; a MapView that is never
        // resumed does not draw.
        mapView.onResume()

        // Toolbar, zoom buttons, rotation and scrolling are off and only zoom gestures stay on, so
        // the user cannot pan away from the marker.
        googleMap.uiSettings.setMapToolbarEnabled(false)
        googleMap.uiSettings.setZoomControlsEnabled(false)
        googleMap.uiSettings.setRotateGesturesEnabled(false)
        googleMap.uiSettings.setScrollGesturesEnabled(false)
        googleMap.uiSettings.setZoomGesturesEnabled(true)

        val markerOptions = MarkerOptions().apply { position(latLng) }
        googleMap.addMarker(markerOptions)
        // Jumps without animation to latLng at the given zoom level.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
    }
}
