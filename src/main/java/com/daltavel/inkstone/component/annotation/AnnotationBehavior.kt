package com.daltavel.inkstone.component.annotation

import android.support.design.widget.BottomSheetBehavior
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.daltavel.inkstone.R

/**
 * The annotation sheet of an article page: a panel added to the page's container that shows one
 * annotation (keyword as title, text below) and hides again. The sheet lies in a plain container,
 * so its BottomSheetBehavior only keeps the state and the hidden state is handed to the listener here.
 */
class AnnotationBehavior(containerView: ViewGroup, val side: Side) {

    /**
     * The side the child node came in from.
     */
    sealed class Side {
        class Right : Side()
        class Left : Side()
        class Center : Side()
    }

    val contentView: View = LayoutInflater.from(containerView.context)
            .inflate(R.layout.view_annotation, containerView, false)
            .also {
                it.visibility = View.GONE
                containerView.addView(it)
            }

    val panelView: View by lazy(ContainerViewProvider(this))
    val titleView: TextView by lazy(TitleViewProvider(this))
    val contentTextView: TextView by lazy(SubtitleViewProvider(this))
    val closeView: TextView by lazy(ButtonViewProvider(this))
    val scrollView: AnnotationScrollView by lazy(ScrollViewProvider(this))

    private val stateListener = BottomSheetStateListener(this)

    val bottomSheetBehavior: BottomSheetBehavior<View> = BottomSheetBehavior<View>().apply {
        isHideable = true
        state = BottomSheetBehavior.STATE_HIDDEN
        setBottomSheetCallback(stateListener)
    }

    var selectedAnnotation: TextAnnotation? = null

    /**
     * Runs once the sheet is hidden.
     */
    var onHidden: (() -> Unit)? = null

    private var shownAnnotation: TextAnnotation? = null

    fun currentAnnotation(): TextAnnotation? = selectedAnnotation

    /**
     * The sheet shows one annotation, so every offset of its text belongs to it.
     */
    fun findAnnotationAt(offset: Int): TextAnnotation = shownAnnotation ?: TextAnnotation("", "", offset)

    /**
     * Shows the annotation; a tap on its text hides the sheet again and then runs onDismiss.
     */
    fun show(annotation: TextAnnotation, onDismiss: (() -> Unit)?) {
        shownAnnotation = annotation
        titleView.text = annotation.keyword
        ShowAnnotationAction(this, annotation) { hide(onDismiss) }.invoke()
        panelView.visibility = View.VISIBLE
        contentView.visibility = View.VISIBLE
    }

    /**
     * Hides the sheet; the selection is cleared before onDone runs.
     */
    fun hide(onDone: (() -> Unit)?) {
        onHidden = DismissAction(this, onDone)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        contentView.visibility = View.GONE
        stateListener.onStateChanged(contentView, BottomSheetBehavior.STATE_HIDDEN)
    }

    /**
     * Takes the page's colours (NodeStyleColorMapper's pair): the sheet's background and its texts.
     */
    fun update(backgroundColor: Int, textColor: Int) {
        panelView.setBackgroundColor(backgroundColor)
        titleView.setTextColor(textColor)
        contentTextView.setTextColor(textColor)
    }

    /**
     * True when nothing is shown, so a back press may leave the page.
     */
    fun shouldHide(): Boolean = selectedAnnotation == null
}
