/*
 * Timer consumer that, when the delay elapses, removes its holder from the owning adapter's
 * visibleHolders list and ignores the tick value.
 */
package com.daltavel.inkstone.adapter

import android.databinding.ViewDataBinding
import com.daltavel.inkstone.binding.BindingViewHolder
import io.reactivex.functions.Consumer

class ImpressionRemover(
    private val holder: BindingViewHolder<out ViewDataBinding>,
    private val owner: CellListAdapter
) : Consumer<Long> {

  override fun accept(tick: Long) {
    holder.run {
      owner.visibleHolders.remove(this)
    }
  }
}
