/*
 * Maps a node style type to a color pair. In lite version, or for style types C, E, F and N, the
 * result starts with the resolved black and ends with white. Any other type gets the reversed
 * pair.
 */
package com.daltavel.inkstone.component.articles

import android.graphics.Color
import com.daltavel.inkstone.R
import com.daltavel.inkstone.model.ContentIds
import com.daltavel.inkstone.util.getCompatColor
import io.reactivex.functions.Function

class NodeStyleColorMapper(private val viewModel: NodeContentViewModel)
  : Function<String, Pair<Int, Int>> {

  override fun apply(nodeStyleType: String): Pair<Int, Int> {
    // Without a context, this color falls back to white.
    val black = viewModel.contextRef.get()?.run {
      getCompatColor(R.color.black)
    } ?: Color.WHITE
    val colorPairForStyleA = Pair(black, Color.WHITE)
    val colorPairForStyleB = Pair(Color.WHITE, viewModel.contextRef.get()?.run {
      getCompatColor(R.color.black)
    } ?: Color.WHITE)
    viewModel.contextRef.get()?.run {
      getCompatColor(R.color.black)
    }
     return when {
      viewModel.isLiteVersion() -> colorPairForStyleA
      nodeStyleType == ContentIds.typeIdC ||
          nodeStyleType == ContentIds.typeIdE ||
          nodeStyleType == ContentIds.typeIdF ||
          nodeStyleType == ContentIds.typeIdN -> colorPairForStyleA
       else -> colorPairForStyleB
    }
  }

}
