package com.daltavel.inkstone.component.articles.cell

/**
 * A text cell of the article body: its events and the list tag (liText) of the node it shows.
 */
interface TextLinkCellViewModelIO : OpinionViewEvents {
    val liText: String?
}
