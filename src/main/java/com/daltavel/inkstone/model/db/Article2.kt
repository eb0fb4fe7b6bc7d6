/*
 * Realm-persisted article record with metadata, body text and flags, implementing Timestamped. The
 * init block gives the four non-null strings empty values and stamps the creation time.
 * setTimestamp overwrites that private stamp, which has no getter here.
 */
package com.daltavel.inkstone.model.db

import io.realm.RealmObject

import java.util.Date

open class Article2 : RealmObject(), Timestamped {
    var articleId: String
    var title: String
    var section: String
    var subtitle: String
    var byline: String? = null
    var imageUrl: String? = null
    var thumbnailUrl: String? = null
    var videoUrl: String? = null
    var shareUrl: String? = null
    var publishDate: Date? = null
    var updateDate: Date? = null
    var expiryDate: Date? = null
    var tag: String? = null
    var category: String? = null
    var author: String? = null
    var source: String? = null
    var kicker: String? = null
    var language: String? = null
    var fullUrl: String? = null
    var copyright: String? = null
    var body: String? = null
    var nodeId: String? = null
    var contentType: String? = null
    var summaryText: String? = null
    var premium: Boolean = false
    var bookmarked: Boolean = false
    var subHeadline: String? = null
    private var timestamp: Date? = null

    init {
        articleId = ""
        title = ""
        section = ""
        subtitle = ""
        // Init runs after the property initializers above, so every new Article2 starts with
        // premium true, not false.
        premium = true

        timestamp = Date()
    }

    override fun setTimestamp(date: Date) {
        this.timestamp = date
    }
}
