/*
 * A dismissible banner that inflates its own layout and exposes setters for title, label, detail
 * text and the close action. An empty title hides the title view but keeps its space, while an
 * empty label removes the label area from the layout.
 */
package com.daltavel.inkstone.view.widget

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.daltavel.inkstone.R

class NoticeBannerView(context: Context) : RelativeLayout(context) {

    private val closeButton: TextView
    private val titleView: TextView
    private val labelContainer: RelativeLayout
    private val label: TextView
    private val detail: TextView

    init {
        // Inflating with this view as parent attaches the layout's children to the banner itself,
        // so every lookup below searches the banner.
        val root = View.inflate(context, R.layout.view_notice_banner, this)
        closeButton = root.findViewById(R.id.close_button)
        titleView = root.findViewById(R.id.title)
        labelContainer = root.findViewById(R.id.label_container)
        label = root.findViewById(R.id.view_notice_banner_label)
        detail = root.findViewById(R.id.detail)
    }

    fun bindContent(labelText: String?, detailText: String?) {
        with(labelContainer) {
            // A null or empty label gives length 0 and sets GONE, collapsing the label area; its
            // text is still assigned below.
            visibility = if ((labelText?.length ?: 0) > 0) VISIBLE else GONE
        }
        label.text = labelText
        detail.text = detailText
    }

    /**
     * Each call replaces the previous click listener on the close button.
     */
    fun setOnCloseButtonAction(action: () -> Unit) {
        closeButton.setOnClickListener(OnCloseClickListener(action))
    }

    fun setTitle(title: String?) {
        with(titleView) {
            // INVISIBLE rather than GONE, so the layout around the title does not shift when it is
            // empty.
            visibility = if ((title?.length ?: 0) > 0) VISIBLE else View.INVISIBLE
        }
        titleView.text = title
    }
}
