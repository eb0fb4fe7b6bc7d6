package com.daltavel.inkstone.model

/**
 * Return true if the article has child nodes
 */
fun Article.hasChildNodes(): Boolean {
    val numOfChild: Int = childNodes?.size ?: 0
    return when (typeId) {
        // Only typeIdG and typeIdJ articles can report children; a null childNodes list counts as
        // zero.
        ContentIds.typeIdG, ContentIds.typeIdJ -> !isChildNodesHidden && numOfChild > 0
        else -> false
    }
}

/**
 * The poll item is only shown when the article type is
 * [ContentIds.typeIdG] or [ContentIds.typeIdJ] and the article has a poll
 */
fun Article.displayPollItem() =
        (this.typeId == ContentIds.typeIdG
                || this.typeId == ContentIds.typeIdJ
                ) && this.poll != Poll.None
