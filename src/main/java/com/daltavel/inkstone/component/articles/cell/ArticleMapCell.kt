/*
 * Adapts a render-node Body into a map cell. It parses pixel width and height strings into a ratio
 * key, reads font size and coordinates, and hashes its content for identity. Every value is
 * recomputed from body on each access.
 */
package com.daltavel.inkstone.component.articles.cell

import com.google.android.gms.maps.model.LatLng
import com.daltavel.inkstone.component.cell.BaseDisposableCell
import com.daltavel.inkstone.component.cell.ItemTypes
import com.daltavel.inkstone.config.LayoutDimens
import com.daltavel.inkstone.model.ContentIds
import com.daltavel.inkstone.model.renderNode.Body
import java.util.Objects

class ArticleMapCell(
        private val body: Body,
        private val contentType: String? = ContentIds.typeIdA
) : BaseDisposableCell(), ArticleMapItem {

    // A malformed width also falls back to the default height.
    private val attributeHeight: Float
        get() = try {
            body.attribute?.width?.replace("px", "")?.toFloat()
            body.attribute?.height?.replace("px", "")?.toFloat()
                    ?: LayoutDimens.cardHeight
        } catch (e: Exception) {
            LayoutDimens.cardHeight
        }

    // A malformed height also falls back to the default width.
    private val attributeWidth: Float
        get() = try {
            body.attribute?.height?.replace("px", "")?.toFloat()
            body.attribute?.width?.replace("px", "")?.toFloat()
                    ?: LayoutDimens.maxCardWidth
        } catch (e: Exception) {
            LayoutDimens.maxCardWidth
        }

    /**
     * Both numbers are truncated to whole values, so "300.7px" by "200px" gives "H,300:200".
     */
    override val sizeKey: String
        get() = "H," + attributeWidth.toInt() + ":" + attributeHeight.toInt()

    override val textSize: Float
        get() = body.fontSize?.toFloat() ?: 15f

    /**
     * The id equals the content hash, so any change in body or contentType yields a new id.
     */
    override fun itemId(): Int = contentHash()

    override fun viewType(): Int {
        return ItemTypes.CellDimensions.mapType
    }

    override fun contentHash(): Int {
        return Objects.hash(
                viewType(),
                stableId(),
                body,
                contentType)
    }

    override val latLng: LatLng
        get() {
            // A missing latitude or longitude becomes 0.0.
            val lat = body.latitude?.toDouble() ?: 0.0
            val lng = body.longitude?.toDouble() ?: 0.0

            return LatLng(lat, lng)
        }

}
