package com.daltavel.inkstone.model.renderNode

/**
 * A link inside a text cell: the linked [text], its [url], and which occurrence of the text it
 * is ([repeatIndex], the body node's order).
 */
data class LinkItem(val text: String, val url: String, val repeatIndex: Int?)
