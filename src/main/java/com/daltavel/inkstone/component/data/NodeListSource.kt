/*
 * An observable source that, on each subscription, hands a NodeLoadFunction to realm.runOnUiThread
 * to load nodes for the given ids and key.
 */
package com.daltavel.inkstone.component.data

import com.daltavel.inkstone.model.Node
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

internal class NodeListSource(
    val realm: RealmDataSource,
    val ids: List<String>,
    val key: String
): ObservableOnSubscribe<List<Node>> {
    override fun subscribe(emitter: ObservableEmitter<List<Node>>) {
        realm.runOnUiThread(NodeLoadFunction(this, emitter))
    }
}
