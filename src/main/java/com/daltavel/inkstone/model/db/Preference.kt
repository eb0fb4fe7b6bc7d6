/*
 * Realm-stored name and value setting with an optional update time; name defaults to empty.
 */
package com.daltavel.inkstone.model.db

import io.realm.RealmObject

import java.util.Date

open class Preference : RealmObject() {
    var name: String
    var value: String? = null
    var updatedAt: Date? = null

    init {
        name = ""
    }
}
