/*
 * Finds the title text view in the panel's content view each time it is invoked.
 */
package com.daltavel.inkstone.component.annotation

import android.widget.TextView
import com.daltavel.inkstone.R

internal class TitleViewProvider(private val panel: AnnotationBehavior) : () -> TextView {

    override fun invoke(): TextView = panel.contentView.findViewById(R.id.annotation_title) as TextView
}
