/*
 * A marker contract for spacer cells that adds nothing beyond CellItem.
 */
package com.daltavel.inkstone.component.articles.cell

import com.daltavel.inkstone.component.cell.CellItem

interface SpacerCellItem : CellItem
