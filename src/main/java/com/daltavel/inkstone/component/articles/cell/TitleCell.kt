/*
 * Backs a list cell that shows a title and an optional subtitle, and picks its text styling.
 * Callers set title and subtitle after construction. emitTitle joins them into one string and
 * pushes it through titleStream. The same two fields feed contentHash, so itemId changes whenever
 * the text does. getStyle reads colors and dimensions through a weakly held Context, and its
 * result depends first on whether a styleOverride was given and then on sectionType.
 */
package com.daltavel.inkstone.component.articles.cell

import android.content.Context
import android.graphics.Color
import com.jakewharton.rxrelay2.PublishRelay
import com.daltavel.inkstone.R
import com.daltavel.inkstone.component.articles.ChildNodePresentViewAction
import com.daltavel.inkstone.component.cell.BaseDisposableCell
import com.daltavel.inkstone.component.cell.ItemTypes
import com.daltavel.inkstone.model.ContentIds
import com.daltavel.inkstone.util.getCompatColor
import io.reactivex.Observable
import java.lang.ref.WeakReference
import java.util.Objects

/**
 * Cell showing a title with an optional subtitle
 * @param context          Kept in a WeakReference to get the resources
 * @param sectionType      Section type deciding the style of the cell
 * @param styleOverride    Style override; without one the cell is standalone
 */
class TitleCell(
        context: Context,
        private val sectionType: String?,
        private val styleOverride: ChildNodePresentViewAction?) : BaseDisposableCell(), TitleCellView {

    private val playfairFontPath = "fonts/PlayfairDisplay-Regular.ttf"
    private val robotoBoldFontPath = "fonts/Roboto-Bold.ttf"
    /**
     * Held weakly so the cell does not keep the Context alive; getStyle falls back to a font-only
     * style once it is cleared.
     */
    private val contextRef = WeakReference(context)
    /**
     * Relay with no replay: only subscribers attached before emitTitle receive the text.
     */
    private val titleRelay: PublishRelay<String> = PublishRelay.create()
    override val titleStream: Observable<String> = titleRelay
    override var title: String? = null
    var subtitle: String? = null

    override fun hasSubtitle(): Boolean {
        // A null or empty subtitle counts as absent, because the elvis yields 0 before the
        // comparison.
        return subtitle?.length ?: 0 > 0
    }

    override fun hasTitle(): Boolean {
        return title?.length ?: 0 > 0
    }

    override fun emitTitle(position: Int) {
        // For title "Dawn" and subtitle "Notes" this gives "Dawn\n－ Notes". With a null title and
        // a subtitle it starts with the line break. With neither it is empty and nothing is
        // emitted.
        val openingText = (title ?: "") + (if (hasSubtitle()) "\n" + subtitleLabel else "")
        if (openingText.length > 0) titleRelay.accept(openingText)
    }

    override fun viewType(): Int = ItemTypes.listItemType

    /**
     * Reuses the content hash, so an edit to any hashed field changes the item's id.
     */
    override fun itemId(): Int = contentHash()

    override fun contentHash(): Int {
        return Objects.hash(viewType(), stableId(), title, subtitle, sectionType, styleOverride)
    }

    override val subtitleLabel: String
        get() = "－ $subtitle"

    override fun getStyle(): BlockQuoteNodeCellStyle {
        // Without a Context only the font is set, and every other field keeps the style's
        // defaults.
        val context = contextRef.get() ?: return BlockQuoteNodeCellStyle(fontName = robotoBoldFontPath)
        val themeColor = context.getCompatColor(R.color.cherryRed)
        val subtitleTextSize = context.resources.getDimensionPixelSize(R.dimen.block_quote_attribution_name_text_size)
        val blockQuoteIconSize = context.resources.getDimensionPixelSize(R.dimen.block_quote_icon_size)

        val styleFromAction = styleOverride
        // An override wins over sectionType: white text and first quote color, the Playfair font,
        // and a second quote color taken from the override's index, or cherryRed when that is
        // null.
        if (styleFromAction != null) {
            return BlockQuoteNodeCellStyle(
                    quote1Color = Color.WHITE,
                    quote2Color = styleFromAction.index ?: themeColor,
                    textColor = Color.WHITE,
                    textSize = 20,
                    fontName = playfairFontPath,
                    bottomBarHeight = context.resources.getDimensionPixelSize(2131099854),
                    quoteIconSize = 22,
                    quoteIconOffset = context.resources.getDimensionPixelSize(2131099855)
            )
        }

        // The four section styles below share size 34, the Roboto bold font, the bar height and
        // the icon size and offset; they differ only in text and quote colors.
        val defaultStyle = BlockQuoteNodeCellStyle(
                quote1Color = Color.BLACK,
                quote2Color = context.getCompatColor(R.color.greyish_brown),
                textColor = Color.BLACK,
                textSize = 34,
                fontName = robotoBoldFontPath,
                bottomBarHeight = subtitleTextSize,
                quoteIconSize = 50,
                quoteIconOffset = blockQuoteIconSize
        )

        val plainStyle = BlockQuoteNodeCellStyle(
                quote1Color = Color.BLACK,
                quote2Color = context.getCompatColor(R.color.brownGrey),
                textColor = Color.BLACK,
                textSize = 34,
                fontName = robotoBoldFontPath,
                bottomBarHeight = subtitleTextSize,
                quoteIconSize = 50,
                quoteIconOffset = blockQuoteIconSize
        )

        val whiteStyle = BlockQuoteNodeCellStyle(
                quote1Color = Color.WHITE,
                quote2Color = context.getCompatColor(R.color.duckEggBlue),
                textColor = Color.WHITE,
                textSize = 34,
                fontName = robotoBoldFontPath,
                bottomBarHeight = subtitleTextSize,
                quoteIconSize = 50,
                quoteIconOffset = blockQuoteIconSize
        )

        val whiteBlueStyle = BlockQuoteNodeCellStyle(
                quote1Color = Color.WHITE,
                quote2Color = context.getCompatColor(R.color.greyish_brown),
                textColor = Color.WHITE,
                textSize = 34,
                fontName = robotoBoldFontPath,
                bottomBarHeight = subtitleTextSize,
                quoteIconSize = 50,
                quoteIconOffset = blockQuoteIconSize
        )

        // Matching on sectionType is exact. Null or any unlisted type falls to defaultStyle, so a
        // cell with no section gets black text and a greyish brown second quote.
        return when (sectionType) {
            ContentIds.typeIdI, ContentIds.typeIdH,
            ContentIds.typeIdK, ContentIds.typeIdL, ContentIds.typeIdB -> plainStyle

            ContentIds.typeIdC, ContentIds.typeIdF-> whiteStyle
            ContentIds.typeIdE, ContentIds.typeIdN -> whiteBlueStyle

            else -> defaultStyle
        }
    }

    override fun isStandalone(): Boolean {
        return styleOverride == null
    }
}
