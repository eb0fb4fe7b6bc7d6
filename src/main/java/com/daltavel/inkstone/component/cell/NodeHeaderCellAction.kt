/*
 * Serves as a cell's bind callback and as the CenteringCellBinder whose container is the cell
 * view. Each invocation blinks the arrow text and styles the title's ShadowLayout through
 * ShadowStyleAction. It then prepares the two TouchDownFeedBackLayout views that exist in the cell
 * with CenterOnLayoutListener instances.
 */
package com.daltavel.inkstone.component.cell

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import com.gigamole.library.ShadowLayout
import com.daltavel.inkstone.R
import com.daltavel.inkstone.view.widget.TouchDownFeedBackLayout

internal class NodeHeaderCellAction(private val arrowText:TextView?, private val cellView: View): () -> Unit, CenteringCellBinder {

    override val containerView: View get() = cellView

    override fun invoke() {
        startDownArrowFlash()
    }

    private fun startDownArrowFlash() {
        timber.log.Timber.d("NodeHeaderCellItem down arrow flash animation")
        arrowText?.startAnimation(AnimationUtils.loadAnimation(cellView.context, R.anim.alpha_blink))

        (cellView.findViewById<View>(R.id.item_node_title_layout_shadow_layout) as? ShadowLayout)?.let(ShadowStyleAction)

        val needAnimateViews = ArrayList<View>().apply {
            (cellView.findViewById<View>(R.id.item_node_title_layout_feedback_1) as? TouchDownFeedBackLayout)?.let{add(it)}
            (cellView.findViewById<View>(R.id.item_node_title_layout_feedback_2) as? TouchDownFeedBackLayout)?.let{add(it)}
        }

        // Each feedback view is set to alpha 0 and given a global layout listener that carries
        // this binder. A new listener is added on every invocation.
        needAnimateViews.forEach {
            it.alpha = 0F
            it.viewTreeObserver.addOnGlobalLayoutListener(CenterOnLayoutListener(it,it, this))
        }
    }

}
