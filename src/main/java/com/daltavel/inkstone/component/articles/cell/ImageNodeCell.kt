/*
 * Turns an image render node into a card model. It derives colors, caption and description text,
 * the size key, the height and the expand rule from body, contentType, cellType and whether a
 * parent action is present. View events reach subscribers through three PublishRelays, each fed by
 * its own on-method and exposed by the matching getter. The context is held weakly for style and
 * caption lookups, so those fall back to defaults or empty text once it is gone. Size values are
 * re-parsed from body on every call.
 */
package com.daltavel.inkstone.component.articles.cell

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import com.jakewharton.rxrelay2.PublishRelay
import com.daltavel.inkstone.R
import com.daltavel.inkstone.component.articles.ChildNodePresentViewAction
import com.daltavel.inkstone.component.cell.BaseDisposableCell
import com.daltavel.inkstone.component.cell.ItemTypes
import com.daltavel.inkstone.config.LayoutDimens
import com.daltavel.inkstone.model.ContentIds
import com.daltavel.inkstone.model.renderNode.Body
import com.daltavel.inkstone.util.dpToPx
import com.daltavel.inkstone.util.getCompatColor
import com.daltavel.inkstone.util.minDeviceWidth
import java.lang.ref.WeakReference
import java.util.Objects

class ImageNodeCell(
    private val context: Context,
    private val body: Body,
    private val contentType: String?,
    private val forceFullWidth: Boolean,
    private val cellType: Int,
    private val childNodeAction: ChildNodePresentViewAction?
) : BaseDisposableCell(),
    ArticleCardModel {
    private val _contextRef = WeakReference(context)
    /**
     * Computed once at construction: forceFullWidth, or any of content types C, F, E or N, makes
     * the card full width.
     */
    private val fullWidth = (forceFullWidth
            || contentType == ContentIds.typeIdC
            || contentType == ContentIds.typeIdF
            || contentType == ContentIds.typeIdE
            || contentType == ContentIds.typeIdN)

    /**
     * A PublishRelay keeps no history, so only subscribers attached before an event receive it.
     * Relays never terminate or emit errors.
     */
    private val expandRelay = PublishRelay.create<Unit>()
    override fun getExpandRelay(): PublishRelay<Unit> {
        return expandRelay
    }

    private val zoomRelay = PublishRelay.create<Unit>()
    override fun getZoomRelay(): PublishRelay<Unit> {
        return zoomRelay
    }

    private val imageRelay = PublishRelay.create<View>()
    override fun getImageRelay(): PublishRelay<View> {
        return imageRelay
    }

    override fun hasDescriptionText(): Boolean {
        return getDescriptionText().isNullOrEmpty().not()
    }

    override fun onImageView(view: View) {
        imageRelay.accept(view)
    }

    override fun onExpandClick(view: View) {
        expandRelay.accept(Unit)
    }

    /**
     * The id equals the content hash, so changing body, content type, cell type or parent action
     * gives a new id.
     */
    override fun itemId(): Int = contentHash()

    override fun viewType(): Int {
        // The cell type given at construction is the view type, so one class serves the full,
        // half, caption and alt image layouts.
        return cellType
    }

    override fun contentHash(): Int {
        return Objects.hash(
            viewType(),
            stableId(),
            body,
            contentType,
            cellType,
            childNodeAction
        )
    }

    override fun buildStyle(): ImageNodeCellStyle {
        // Without a live context the default style is returned: transparent colors and a
        // left-aligned caption.
        val context = _contextRef.get() ?: return ImageNodeCellStyle()

        // In bgStyle only the caption layout gets a tinted background; text is black for every
        // cell type.
        var bgColor: Int = when (cellType) {
            ItemTypes.CellDimensions.imageFullType -> Color.TRANSPARENT
            ItemTypes.CellDimensions.imageHalfType -> Color.TRANSPARENT
            ItemTypes.CellDimensions.imageCaptionType -> context.getCompatColor(R.color.colorImageBackground)
            ItemTypes.CellDimensions.imageAltType -> Color.TRANSPARENT
            else -> Color.TRANSPARENT
        }

        var textColor: Int = when (cellType) {
            ItemTypes.CellDimensions.imageFullType -> Color.BLACK
            ItemTypes.CellDimensions.imageHalfType -> Color.BLACK
            ItemTypes.CellDimensions.imageCaptionType -> Color.BLACK
            ItemTypes.CellDimensions.imageAltType -> Color.BLACK
            else -> Color.BLACK
        }

        val bgStyle = ImageNodeCellStyle(bgColor, textColor)

        // blackStyle reuses the variables. It puts a grey stroke behind the full, half and caption
        // layouts and transparency otherwise, uses white text for the four image types and black
        // for any other, and right-aligns captions.
        bgColor = when (cellType) {
            ItemTypes.CellDimensions.imageFullType -> context.getCompatColor(R.color.colorGreyStroke)
            ItemTypes.CellDimensions.imageHalfType -> context.getCompatColor(R.color.colorGreyStroke)
            ItemTypes.CellDimensions.imageCaptionType -> context.getCompatColor(R.color.colorGreyStroke)
            ItemTypes.CellDimensions.imageAltType -> Color.TRANSPARENT
            else -> Color.TRANSPARENT
        }

        textColor = when (cellType) {
            ItemTypes.CellDimensions.imageFullType -> Color.WHITE
            ItemTypes.CellDimensions.imageHalfType -> Color.WHITE
            ItemTypes.CellDimensions.imageCaptionType -> Color.WHITE
            ItemTypes.CellDimensions.imageAltType -> Color.WHITE
            else -> Color.BLACK
        }

        val blackStyle = ImageNodeCellStyle(bgColor, textColor, Gravity.RIGHT)

        // Example: a top-level caption image in typeIdA gets bgStyle (tinted background, black
        // text, left caption); the same image under a parent action gets blackStyle.
        return when {
            childNodeAction != null                                   -> blackStyle
            contentType == ContentIds.typeIdC       ||
            contentType == ContentIds.typeIdE       ||
            contentType == ContentIds.typeIdF       ||
            contentType == ContentIds.typeIdN         -> blackStyle
            else                                                      -> bgStyle
        }
    }

    override fun getDescriptionText(): String {
        return when {
            // Full and caption layouts prefix the description. Description "Harbor" with caption
            // "Dusk" gives "Harbor " followed by the caption label and ": Dusk". With an empty
            // description, only the caption text remains.
            cellType == ItemTypes.CellDimensions.imageFullType ||
                    cellType == ItemTypes.CellDimensions.imageCaptionType -> {
                val ds = if (body.attribute?.description.isNullOrEmpty().not()) {
                    body.attribute?.description + " "
                } else {
                    ""
                }
                ds + getCaptionText()
            }
            else                                                          -> {
                // Other layouts ignore the caption and return the description alone, or an empty
                // string.
                body.attribute?.description ?: ""
            }
        }
    }

    /**
     * Uses the same key format as the map cell, e.g. "640px" by "480px" gives "H,640:480".
     */
    override fun getSizeKey(): String {
        return "H," + attributeWidth.toInt() + ":" + attributeHeight.toInt()
    }

    override fun hasCaption(): Boolean {
        // Also false when the context is gone, since getCaptionText then returns an empty string.
        return getCaptionText().isBlank().not()
    }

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
     * Top level means there is no parent action; shouldExpandImage and buildStyle rely on the same
     * check.
     */
    override fun isTopLevel(): Boolean {
        return childNodeAction == null
    }

    override fun isFullWidth(): Boolean {
        return fullWidth
    }

    override fun getImageHeight(): Int {
        // The height is derived from the parsed width. Up to LayoutDimens.cardWidth it is
        // converted from dp to px; wider images take minDeviceWidth() instead.
        val youWidth = attributeWidth
        return if (youWidth <= LayoutDimens.cardWidth) {
            youWidth.dpToPx()
        } else {
            minDeviceWidth().toInt()
        }
    }

    override fun shouldExpandImage(): Boolean {
        // True only for top-level images that are not the full layout and whose content type is
        // one of A, B, H, I, J, K, L or P. A null content type never expands.
        return childNodeAction == null
                && cellType != ItemTypes.CellDimensions.imageFullType
                && (contentType == ContentIds.typeIdA ||
                contentType == ContentIds.typeIdB ||
                contentType == ContentIds.typeIdH ||
                contentType == ContentIds.typeIdI ||
                contentType == ContentIds.typeIdJ ||
                contentType == ContentIds.typeIdK ||
                contentType == ContentIds.typeIdL ||
                contentType == ContentIds.typeIdP)
    }

    override fun getTag(): String {
        // A missing tag falls back to LayoutDimens.emptyViewTag, so callers always get a non-null
        // tag.
        return body.attribute?.tag ?: LayoutDimens.emptyViewTag
    }

    override fun getCaptionText(): String {
        // The caption is empty when the context is gone or the caption attribute is null or empty.
        // Otherwise it is a string-resource label, a colon and the caption.
        val context = _contextRef.get() ?: return ""
        val chrome = context.resources.getString(R.string.sld_alert_proceed_caption)

        return when {
            body.attribute?.caption.isNullOrEmpty().not() ->
                chrome + ": " + body.attribute?.caption
            else                                          -> ""
        }
    }

    override fun onZoomClick(view: View) {
        zoomRelay.accept(Unit)
    }
}
