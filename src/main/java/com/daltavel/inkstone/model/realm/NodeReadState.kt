package com.daltavel.inkstone.model.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * One read of a node: its nid and the read time. The key is "{nid}_{time}", so each read time is
 * stored once and the rows per nid count the reads.
 */
open class NodeReadState : RealmObject() {
    @PrimaryKey
    var key: String = ""
    var nid: String = ""
    var time: String = ""
}
