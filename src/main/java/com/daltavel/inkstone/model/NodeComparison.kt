package com.daltavel.inkstone.model

/**
 * Return true if [article] exists and is the same by [Article.id] and [Article.lastUpdated]
 */
infix fun Article.isSameArticle(article: Article?): Boolean {
    // Needs non-null id and title on this article; the other article's title is not checked.
    return article != null &&
            id != null &&
            title != null &&
            id == article.id &&
            lastUpdated == article.lastUpdated
}

/**
 * Order matters: true when the sizes differ or any position holds a different id or type.
 */
fun List<Node>.isUpdated(anotherNodeList: List<Node>): Boolean {
    if (size != anotherNodeList.size) {
        return true
    }

    for (index in 0..size - 1) {
        val myObj = this[index]
        val anotherObj = anotherNodeList[index]

        if (anotherObj.id != myObj.id ||
                anotherObj.type != myObj.type) {
            return true
        }
    }

    return false
}

// True only for two copies of one article (same id) with the same number of render nodes where [node] is not a newer version of this one
infix fun Node.isNodeNotChanged(node: Node?): Boolean {
    return node?.let {
        val thisArticle = this as? Article
        val anotherArticle = node as? Article

        if (thisArticle?.bodyNodes != null && thisArticle.id == anotherArticle?.id &&
                anotherArticle?.bodyNodes != null &&
                thisArticle.bodyNodes!!.size == anotherArticle.bodyNodes!!.size) {
            return !(thisArticle isUpdated anotherArticle)
        }

        return@let false

    } ?: false
}

infix fun Node.isUpdated(node: Node?): Boolean {
    return node?.let {
        val thisArticle = this as? Article
        val anotherArticle = node as? Article
        val thisFaDate = thisArticle?.updatedDate?.time ?: 0
        val anotherFaDate = anotherArticle?.updatedDate?.time ?: 0

        // True only for the same article whose other copy has a strictly later update date; a
        // missing date counts as 0.
        return thisArticle != null && anotherArticle != null && (thisArticle isSameArticle anotherArticle)
                && thisFaDate != anotherFaDate && thisFaDate < anotherFaDate
    } ?: false
}

infix fun Node.isNodeChanged(node: Node?): Boolean {
    return !(this isNodeNotChanged node)
}
