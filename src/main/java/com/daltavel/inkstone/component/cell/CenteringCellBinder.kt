package com.daltavel.inkstone.component.cell

import android.view.View

/**
 * A cell binder whose views CenterOnLayoutListener centres within the cell's container.
 */
interface CenteringCellBinder {
  val containerView: View
}
