package com.daltavel.inkstone.component.data

/**
 * What a data source is asked for: one node (an article page) or a page of nodes (an issue).
 */
sealed class ContentRequestType {
    object NodeRequest : ContentRequestType()
    object PageRequest : ContentRequestType()
}
