/*
 * An opinion cell view model built from an article and editor opinion data. Each call to
 * emitSelection pushes a ChildNodePresentViewAction onto a relay that observeItems exposes. The
 * author label and accent color are derived from the opinion data, using the context only through
 * a weak reference, so resource-based styling is skipped once it has been cleared.
 */
package com.daltavel.inkstone.component.articles.cell

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import com.daltavel.inkstone.R
import com.daltavel.inkstone.component.articles.ChildNodePresentDirection
import com.daltavel.inkstone.component.articles.ChildNodePresentViewAction
import com.daltavel.inkstone.component.cell.BaseDisposableCell
import com.daltavel.inkstone.component.cell.ItemTypes
import com.daltavel.inkstone.model.Article
import com.daltavel.inkstone.util.CustomTypefaceSpan
import com.daltavel.inkstone.util.FontManager
import com.daltavel.inkstone.util.setSpanSafely
import com.daltavel.inkstone.util.getCompatColor
import com.daltavel.inkstone.view.widget.EditorOpinionData
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import java.lang.ref.WeakReference
import java.util.Objects
import timber.log.Timber

class EditorOpinionCellVM(
    private val context: Context,
    private val _article: Article,
    private val _editorOpinionData: EditorOpinionData,
    private val editorPick: Boolean,
    private val compact: Boolean
) : BaseDisposableCell(), EditorOpinionCellItem {

    private val contextRef = WeakReference(context)
    /**
     * A PublishRelay does not replay, so subscribers only see selections emitted after they
     * subscribe, and it never completes or errors.
     */
    private val selectionRelay = PublishRelay.create<ChildNodePresentViewAction>()
    private val selectionStream: Observable<ChildNodePresentViewAction> = selectionRelay

    override fun isEditorPick(): Boolean {
        return editorPick
    }

    override fun buildAuthorLabel(): SpannableString {
        // Uses a typographic apostrophe. An author name "Editor" gives "Editor’s view", with the
        // suffix starting at 6.
        val authorViewSuffix = "’s view"
        val string: SpannableString
        if (_editorOpinionData.authorName != null) {
            val label = _editorOpinionData.authorName + authorViewSuffix
            string = SpannableString(label)
            contextRef.get()?.let { context ->
                val start: Int = label.indexOf(authorViewSuffix)
                // An empty author name puts the suffix at index 0, so no typeface span is applied.
                // Otherwise characters 0 to start, the name part, get the condensed font.
                if (start > 0) {
                    val typeface = FontManager.getFontCondensedRegular(context)
                    string.setSpanSafely(
                        CustomTypefaceSpan("", typeface),
                        0,
                        start,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        } else {
            // With no author name the label is empty rather than null.
            string = SpannableString("")
        }
        return string
    }

    override fun getEditorName(): String? {
        return _editorOpinionData.title
    }

    override fun getProfilePic(): String? {
        return _editorOpinionData.profilePic
    }

    override fun emitSelection() {
        val fromNid = _editorOpinionData.nid
        // Nothing is emitted when the article has no id.
        _article.id?.let { parentNid ->
            val accent = getAccentColor()
            // Editor picks present to the left, and all others to the right.
            val direction = if (editorPick) {
                ChildNodePresentDirection.Left
            } else {
                ChildNodePresentDirection.Right
            }
            Timber.i("fromNid: $fromNid, parentNid: $parentNid")

            selectionRelay.accept(
                ChildNodePresentViewAction(direction, _article, fromNid, accent)
            )
        }
    }

    override fun getSpanSize(): Int {
        // Non-picks span 1 and picks span 0. getTopSpanSize follows the same rule.
        return if (!isEditorPick()) 1 else 0
    }

    override fun itemId(): Int = contentHash()
    override fun viewType() = ItemTypes.CellDimensions.editorOpinionType()
    /**
     * Includes the accent color, so clearing the context can change the hash from the resource
     * color to gray.
     */
    override fun contentHash(): Int = Objects.hash(
        viewType(), stableId(), getAccentColor(), getEditorName(), getProfilePic(), _article.title,
        _editorOpinionData, editorPick, compact
    )

    override fun observeItems(): Observable<ChildNodePresentViewAction> {
        return selectionStream
    }

    override fun getAccentColor(): Int {
        // The data color wins when present. Otherwise the `return` inside `let` exits
        // getAccentColor with the resource color. If the context has been cleared, `let` is
        // skipped, color stays null and the result is Color.GRAY.
        val color = _editorOpinionData.color ?: contextRef.get()?.let { context ->
            return context.getCompatColor(R.color.opinionPrimary)
        }
        return color ?: Color.GRAY
    }

    override fun getTopSpanSize(): Int {
        return if (!isEditorPick()) 1 else 0
    }

    override fun isCompact(): Boolean {
        return compact
    }
}
