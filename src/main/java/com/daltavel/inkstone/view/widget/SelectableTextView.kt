package com.daltavel.inkstone.view.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * Text view whose text the reader can select and copy.
 */
class SelectableTextView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : TextView(context, attrs, defStyleAttr) {

    init {
        setTextIsSelectable(true)
    }
}
