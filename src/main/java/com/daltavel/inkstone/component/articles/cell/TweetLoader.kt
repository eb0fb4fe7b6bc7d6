package com.daltavel.inkstone.component.articles.cell

/**
 * Owner of a tweet load: the loaded tweet goes to its embed cell.
 */
interface TweetLoader {
    val embed: TweetSource
}
