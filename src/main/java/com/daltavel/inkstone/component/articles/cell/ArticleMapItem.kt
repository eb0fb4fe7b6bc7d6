/*
 * Exposes a map cell's size key, text size and coordinates.
 */
package com.daltavel.inkstone.component.articles.cell

import com.google.android.gms.maps.model.LatLng
import com.daltavel.inkstone.component.cell.CellItem

interface ArticleMapItem : CellItem {
    val sizeKey: String
    val textSize: Float
    val latLng: LatLng
}
