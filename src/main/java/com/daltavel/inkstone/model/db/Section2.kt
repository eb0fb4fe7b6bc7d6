/*
 * Realm-stored section holding a list of Article2 records, implementing Timestamped. Init sets an
 * empty id, name and slug, an empty article list, and the current time as the timestamp.
 */
package com.daltavel.inkstone.model.db

import io.realm.RealmList
import io.realm.RealmObject

import java.util.Date

open class Section2 : RealmObject(), Timestamped {
    var id: String
    var name: String
    var slug: String
    var title: String? = null
    var articles: RealmList<Article2>
    private var timestamp: Date? = null

    init {
        id = ""
        name = ""
        slug = ""
        articles = RealmList<Article2>()

        timestamp = Date()
    }

    override fun setTimestamp(date: Date) {
        this.timestamp = date
    }
}
