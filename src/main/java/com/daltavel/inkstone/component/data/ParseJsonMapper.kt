/*
 * Turns one response string into the stream's value. A server error list becomes an
 * InkstoneAppNetworkError. Otherwise the JSON is paired with the object that _gson parses from it:
 * one Node for a node request, a list of Node for a page request. The owner, type, env and input
 * are kept for choosing the parse and for logging.
 */
package com.daltavel.inkstone.component.data

import com.daltavel.inkstone.manager.InkstoneAppNetworkError
import com.daltavel.inkstone.model.Node
import com.daltavel.inkstone.network.api.Parameters
import com.github.salomonbrys.kotson.isWildcard
import com.github.salomonbrys.kotson.removeTypeWildcards
import io.reactivex.functions.Function
import io.reactivex.Observable
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

internal class ParseJsonMapper(private val owner: NetworkDataSource,
                               private val contentType: ContentRequestType,
                               private val env: String,
                               private val input: Parameters) : Function<String, Observable<Pair<String, Any>>> {
    override fun apply(jsonString: String): Observable<Pair<String, Any>> {
        val list = owner.extractErrorResponse(jsonString)
        // An empty list also counts as an error here; see extractErrorResponse.
        return if (list != null) {
            owner.error("get(type: $contentType, env: $env, input: $input): has error: $list")
            Observable.error(InkstoneAppNetworkError(list))
        } else {
            owner.debug("get(type: $contentType, env: $env, input: $input): result: $jsonString")
            when (contentType) {
                is ContentRequestType.NodeRequest -> {
                    // A parse failure thrown here becomes a stream error and reaches
                    // ErrorResumeMapper.
                    Observable.just<Pair<String, Any>>(Pair(jsonString, owner._gson.fromJson<Node>(
                            jsonString, NodeTypeToken().type.rawTypeOf()
                    )))
                }
                is ContentRequestType.PageRequest -> {
                    Observable.just<Pair<String, Any>>(Pair(jsonString, owner._gson.fromJson<List<Node>>(
                            jsonString, NodeListTypeToken().type.rawTypeOf()
                    )))
                }
                else -> Observable.empty()
            }
        }
    }

}

/**
 * Reduces a type token's type to the type handed to Gson for deserialization.
 */
internal fun Type.rawTypeOf(): Type {
    // Both type tokens used in this package pass through this before reaching Gson.
    return if (this is ParameterizedType && this.isWildcard()) {
        this.rawType
    } else {
        removeTypeWildcards(this)
    }
}
