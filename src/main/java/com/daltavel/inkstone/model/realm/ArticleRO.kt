package com.daltavel.inkstone.model.realm

import com.daltavel.inkstone.model.db.Timestamped
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

/**
 * A cached node: its raw JSON from the content server, stored once per env, nid and lite/full form.
 * The key is "{env}_{nid}_{lite|full}", e.g. "prod_42_full".
 */
open class ArticleRO : RealmObject(), Timestamped {
    @PrimaryKey
    var key: String = ""
    var env: String = ""
    var nid: String = ""
    var isLite: Boolean = false
    var json: String? = null
    private var timestamp: Date = Date()

    override fun setTimestamp(date: Date) {
        this.timestamp = date
    }
}
