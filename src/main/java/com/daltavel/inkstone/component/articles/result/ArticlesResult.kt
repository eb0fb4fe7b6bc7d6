package com.daltavel.inkstone.component.articles.result

/**
 * Outcome of loading the articles a page lists; the page acts once they are loaded.
 */
sealed class ArticlesResult {
    class Loaded : ArticlesResult()
}
