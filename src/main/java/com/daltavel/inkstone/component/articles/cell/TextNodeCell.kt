/*
 * Represents one text block of an article as a cell that holds a SpannableStringBuilder built from
 * the body text, along with the inline styling and annotation highlights applied to it. Callers
 * add styling through addFontStyle, which finds one occurrence of a keyword and lays a span over
 * it. Mark ranges become TextAnnotation entries in annotationMap. onInteraction drives selection:
 * it rebuilds highlights through updateSelectedAnnotation and then signals retryRelay. Look and
 * typeface depend on style, liText and whether styleInfo is present, and each context use goes
 * through a weak reference that may be empty.
 */
package com.daltavel.inkstone.component.articles.cell

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.UnderlineSpan
import com.jakewharton.rxrelay2.PublishRelay
import com.daltavel.inkstone.R
import com.daltavel.inkstone.component.annotation.TextAnnotation
import com.daltavel.inkstone.component.articles.AnnotationCellData
import com.daltavel.inkstone.component.articles.AnnotationSpanItem
import com.daltavel.inkstone.component.articles.Interaction
import com.daltavel.inkstone.component.articles.ChildNodePresentViewAction
import com.daltavel.inkstone.component.articles.InteractionDispatcher
import com.daltavel.inkstone.component.cell.BaseDisposableCell
import com.daltavel.inkstone.component.cell.ItemTypes
import com.daltavel.inkstone.component.highlight.HighlightRectDrawer
import com.daltavel.inkstone.config.HtmlTagNames
import com.daltavel.inkstone.model.ContentIds
import com.daltavel.inkstone.model.renderNode.Body
import com.daltavel.inkstone.model.renderNode.LinkItem
import com.daltavel.inkstone.util.CustomTypefaceSpan
import com.daltavel.inkstone.util.FontManager
import com.daltavel.inkstone.util.setSpanSafely
import com.daltavel.inkstone.util.findAllIndexOf
import com.daltavel.inkstone.util.addAnnotation
import com.daltavel.inkstone.util.updateAnnotation
import com.daltavel.inkstone.util.accept
import com.daltavel.inkstone.util.dpToPx
import com.daltavel.inkstone.util.getCompatColor
import java.lang.ref.WeakReference
import java.util.Objects

open class TextNodeCell(context: Context,
                   private val body: Body,
                   open val nodeId: String? = null,
                   override val liText: String? = null,
                   val style: String? = ContentIds.typeIdA,
                   private val styleInfo: ChildNodePresentViewAction?,
                   interactionListener: InteractionDispatcher? = null) : BaseDisposableCell(), TextNodeContract {

    override var unsubscribe: (() -> Unit)? = null
    override var scrollToPosition: ((Float, Float) -> Unit)? = null
    override val annotationMap: HashMap<String, TextAnnotation> = hashMapOf()
    /**
     * Held weakly so the cell does not keep the context alive; each use calls get() and either
     * skips its work or falls back to a default when the context is gone.
     */
    protected val contextRef = WeakReference(context)
    override val linkItems: MutableList<LinkItem> = mutableListOf()
    /**
     * Created once from body.text; every span method in this class mutates this same builder in
     * place, so styles added earlier remain when later ones are added.
     */
    override val attributedText: SpannableStringBuilder = SpannableStringBuilder(body.text)
    private val textRelay = PublishRelay.create<String>()
    private val closeRelay = PublishRelay.create<Unit>()
    /**
     * Computed once during construction, when contextRef is already set; styleId returns this
     * snapshot rather than a fresh buildStyle() result.
     */
    private val padding = buildStyle().secondaryColor
    override val titleRelay: PublishRelay<String>
        get() = textRelay
    override val retryRelay: PublishRelay<Unit>
        get() = closeRelay
    override var dispatcher: InteractionDispatcher? = interactionListener
    override val styleId: Int
        get() = padding
    override fun viewType(): Int = ItemTypes.galleryType
    /**
     * Reuses contentHash, so two cells built from equal inputs report the same item id.
     */
    override fun itemId(): Int = contentHash()
    override var bullet: String = "\u2022"

    override fun contentHash(): Int {
        return Objects.hash(viewType(), stableId(), body, nodeId, liText, style, styleInfo)
    }

    override val typeface: Typeface?
        get() {
            // Null when the context is gone; otherwise h4 to h6 get the medium font, subheading
            // gets the condensed regular font, and every other tag, including a null liText, gets
            // the light font.
            val context = contextRef.get() ?: return null
            return when (liText) {
                HtmlTagNames.aTag -> FontManager.getFontLight(context)
                HtmlTagNames.h1Tag -> FontManager.getFontLight(context)
                HtmlTagNames.h2Tag -> FontManager.getFontLight(context)
                HtmlTagNames.h3Tag -> FontManager.getFontLight(context)
                HtmlTagNames.h4Tag -> FontManager.getFontMedium(context)
                HtmlTagNames.h5Tag -> FontManager.getFontMedium(context)
                HtmlTagNames.h6Tag -> FontManager.getFontMedium(context)
                HtmlTagNames.subheadingTag -> FontManager.getFontCondensedRegular(context)
                else -> FontManager.getFontLight(context)
            }
        }

    override fun buildStyle(): TextNodeCellStyle {
        // Without a context, a default TextNodeCellStyle is returned.
        val context = contextRef.get() ?: return TextNodeCellStyle()
        // Any styleInfo takes priority over style: the result is the liBorder and white variant,
        // whose third value comes from styleInfo.index and falls back to text_color_junkie when
        // that is null.
        styleInfo?.let {
            return TextNodeCellStyle(context.getCompatColor(R.color.liBorder), Color.WHITE, styleInfo?.index ?: context.getCompatColor(R.color.text_color_junkie))
        }

        var result = TextNodeCellStyle(Color.TRANSPARENT, Color.BLACK, context.getCompatColor(R.color.text_color_junkie))
        val b = TextNodeCellStyle(Color.TRANSPARENT, Color.BLACK, context.getCompatColor(R.color.pictionBlack))
        val c = TextNodeCellStyle(context.getCompatColor(R.color.liBorder), Color.WHITE, context.getCompatColor(R.color.black25))
        val n = TextNodeCellStyle(context.getCompatColor(R.color.liBorder), Color.WHITE, context.getCompatColor(R.color.text_color_junkie))
        // Picks by style: typeIdB, the group typeIdC, typeIdE and typeIdF, or typeIdN; any other
        // value, including the default typeIdA or null, keeps the first style. The styles given
        // the liBorder variant are exactly those that isLiNode treats as list items.
        when (style) {
            ContentIds.typeIdB -> result = b
            ContentIds.typeIdC, ContentIds.typeIdE, ContentIds.typeIdF -> result = c
            ContentIds.typeIdN -> result = n
        }
        return result
    }

    override fun hasNoStyleInfo(): Boolean {
        return styleInfo == null
    }

    /**
     * A tapped annotation span selects or toggles its key, while AnnotationCellData clears every
     * selection; in both cases nothing happens when the cell has no annotations, and retryRelay is
     * signalled only after the text was updated.
     */
    override fun onInteraction(interaction: Interaction) {
        if (interaction is AnnotationSpanItem) {
            if (annotationMap.isNotEmpty()) {
                updateSelectedAnnotation(interaction.key)
                retryRelay.accept()
            }
        } else if (interaction is AnnotationCellData) {
            if (annotationMap.isNotEmpty()) {
                updateSelectedAnnotation(null)
                retryRelay.accept()
            }
        }
    }

    override fun addFontStyle(fontStyle: String,
                              keyword: String,
                              position: Int?,
                              isTranslationTab: Boolean,
                              isSelected: Boolean,
                              index: String?,
                              isUpdate: Boolean) {
        // A non-negative position picks that occurrence of keyword: for text "a b a", keyword "a"
        // and position 1, the start is 4 and the span covers 4 to 5. A position past the last
        // occurrence gives -1, so no span is added.
        val indexStrong = if (position != null && position >= 0) {
            val ar = attributedText.findAllIndexOf(keyword)
            if (position < ar.size) ar[position] else -1
        } else {
            // A null or negative position uses the first occurrence; an empty keyword yields 0
            // here and so a zero-length range.
            attributedText.indexOf(keyword)
        }
        // A keyword that is not found leaves the text unchanged, as does any fontStyle not handled
        // below.
        if (indexStrong >=0) {
            val fixEndEx = indexStrong+keyword.length
            when(fontStyle){
                HtmlTagNames.strongTag -> {
                    // Typeface-based styles need the context and are skipped when it is gone.
                    contextRef.get()?.let {
                        val customStyle = FontManager.getFontMedium(it)
                        attributedText.setSpanSafely(CustomTypefaceSpan("", customStyle), indexStrong, fixEndEx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                HtmlTagNames.uTag -> {
                    attributedText.setSpanSafely(UnderlineSpan(), indexStrong, fixEndEx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                HtmlTagNames.emTag -> {
                    contextRef.get()?.let {
                        val customStyle = FontManager.getFontLightItalic(it)
                        attributedText.setSpanSafely(CustomTypefaceSpan("", customStyle), indexStrong, fixEndEx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
                // Superscript and subscript also fix the text size at 10dp over the same range.
                HtmlTagNames.supTag -> {
                    attributedText.setSpanSafely(SuperscriptSpan(), indexStrong, fixEndEx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    attributedText.setSpanSafely(AbsoluteSizeSpan(10f.dpToPx()), indexStrong, fixEndEx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                HtmlTagNames.subTag -> {
                    attributedText.setSpanSafely(SubscriptSpan(), indexStrong, fixEndEx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    attributedText.setSpanSafely(AbsoluteSizeSpan(10f.dpToPx()), indexStrong, fixEndEx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                HtmlTagNames.sTag -> {
                    attributedText.setSpanSafely(StrikethroughSpan(), indexStrong, fixEndEx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // A mark range becomes an annotation only when index is non-null; index serves as
                // the annotation id.
                HtmlTagNames.markTag -> {
                    contextRef.get()?.let {
                        if (index != null) {
                            addAnnotation(index, keyword, indexStrong, it)
                        }
                    }
                }
            }
        }
    }

    private fun addAnnotation(annotationId: String, text: String, indexStrong: Int, context: Context) {
        // An empty id adds nothing, so neither a span nor a map entry is created.
        if(annotationId.isEmpty()){
            return
        }
        val annotation = TextAnnotation(annotationId, text, indexStrong)
        attributedText.addAnnotation(annotation, isLiNode(), context, AnnotationClickSpan(this))
        // Keyed by annotation.key; a later annotation with the same key replaces the earlier map
        // entry.
        annotationMap[annotation.key] = annotation
    }

    /**
     * index is the key to select, and null clears every selection; the method does nothing when
     * the context is gone.
     */
    fun updateSelectedAnnotation(index: String? = null) {
        contextRef.get()?.let {
            // Every HighlightRectDrawer span is removed first so that none from an earlier pass
            // survives; the loop below then re-applies every annotation.
            val gallerySpans = attributedText.getSpans(0, attributedText.length, HighlightRectDrawer::class.java)
            for(span in gallerySpans){
                attributedText.removeSpan(span)
            }
            for (annotation in annotationMap) {
                val currentAnnotation = annotation.value
                // Toggles: the matching key is passed as selected only if it was not already
                // selected, so a second tap on the same annotation passes false, and every other
                // annotation is passed false.
                val isSelected = annotation.key == index && !currentAnnotation.selected
                attributedText.updateAnnotation(currentAnnotation, isSelected, isLiNode(), it)
            }
        }
    }

    open fun dispatchInteraction(interaction: Interaction) {
        // No-op when no dispatcher is set.
        dispatcher?.post(interaction)
    }

    open fun isLiNode(): Boolean {
        // True for any styleInfo or for styles C, E, F and N; the result is passed to the
        // annotation helpers in addAnnotation and updateSelectedAnnotation.
        return styleInfo != null //Cell node is li tag
                || style == ContentIds.typeIdC
                || style == ContentIds.typeIdF
                || style == ContentIds.typeIdE
                || style == ContentIds.typeIdN
    }

    override fun matchesSpecialText(): Boolean {
        // True only when liText equals the li tag name; unlike isLiNode, it ignores style and
        // styleInfo.
        return liText == HtmlTagNames.liTag
    }

    override fun notifySelectedAnnotation() {
        // Posts a single AnnotationCellData as soon as one selected annotation is found; with none
        // selected, nothing is posted.
        for(annotation in annotationMap.values) {
            if(annotation.selected) {
                dispatcher?.post(AnnotationCellData())
                return
            }
        }
    }
}
