/*
 * Exposes an authors group as a cell: its merged share events, its group colors and its child
 * cells.
 */
package com.daltavel.inkstone.component.articles

import com.daltavel.inkstone.component.DisposableIO
import com.daltavel.inkstone.component.cell.CellItem
import io.reactivex.Observable

interface ArticleAuthorsCellHost : CellItem, DisposableIO {
  val events: Observable<ShareItem>
  val groupStyle: NodeAuthorsCellGroupStyle
  val cells: List<CellItem>
}
