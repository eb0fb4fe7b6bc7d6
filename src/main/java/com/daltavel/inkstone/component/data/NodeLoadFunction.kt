/*
 * Loads one Node per requested id from Realm, preferring a full (isLite false) article row over a
 * lite one, and parses the stored JSON with Gson. The results keep the order of owner.ids and hold
 * one entry per id. For example, three ids where only the second has JSON give a stub, a parsed
 * node and a stub.
 */
package com.daltavel.inkstone.component.data

import android.content.Context
import com.github.salomonbrys.kotson.fromJson
import com.daltavel.inkstone.model.Article
import com.daltavel.inkstone.model.Node
import io.reactivex.ObservableEmitter

internal class NodeLoadFunction(
    private val owner: NodeListSource,
    private val emitter: ObservableEmitter<List<Node>>
): Function1<Context, Unit> {
    override fun invoke(context: Context) {
        val result = arrayListOf<Node>()

        owner.ids.forEach { id ->
            var article =
                owner.realm.articleQuery(owner.key, id).equalTo("isLite", false)
                    .findFirst()

            // The lite row is queried only when no full row exists for this id.
            if (article == null) {
                article =
                    owner.realm.articleQuery(owner.key, id).equalTo("isLite", true)
                        .findFirst()
            }

            // Without stored json only a stub article carrying the id is emitted
            val node =
                if (article == null || article.json.isNullOrBlank())
                    Article(
                        id = id
                    )
                else
                    owner.realm._gson.fromJson<Node>(article.json!!)

            result.add(node)
        }

        // Emits the whole list once and then completes, unless the subscriber disposed while
        // loading.
        if (!emitter.isDisposed) {
            emitter.onNext(result)
            emitter.onComplete()
        }
    }
}
