/*
 * Fetches node and page JSON from ContentService and turns each response into a pair of the raw
 * JSON and the parsed object. get picks the service call by request type and hands each response
 * string to ParseJsonMapper, which calls back into extractErrorResponse and the logging methods
 * here. Any failure then goes through ErrorResumeMapper. Both mappers read this instance's
 * swappable contentService and shared _gson.
 */
package com.daltavel.inkstone.component.data

import com.google.gson.Gson
import com.daltavel.inkstone.manager.ErrorResponse
import com.daltavel.inkstone.manager.InkstoneAppNetworkError
import com.daltavel.inkstone.network.api.ContentService
import com.daltavel.inkstone.network.api.Parameters
import com.daltavel.inkstone.util.runNewThreadToUi
import io.reactivex.Observable
import org.json.JSONObject

class NetworkDataSource(
        private var contentService: ContentService,
        internal var _gson: Gson
) : DataSource<ContentRequestType, String, Parameters, Pair<String, Any>> {

    override val tag: String
        get() = NetworkDataSource::class.java.simpleName

    /**
     * Only get calls made after this see the new service, since get reads the field when it builds
     * the stream.
     */
    fun setContentService(contentService: ContentService) {
        this.contentService = contentService
    }

    /**
     * Simple way to check whether json response is error
     * @param jsonString json result from server
     * @return Return null on OK, else return errors
     */
    internal fun extractErrorResponse(jsonString: String?): List<ErrorResponse>? {
        val functionName = "gextractErrorJsonResponse"
        debug(functionName)
        try {
            // A body that isn't a JSON object, such as a page's top-level array, throws here and
            // lands in the outer catch, so it counts as valid.
            val json = JSONObject(jsonString)
            if (json.has(InkstoneAppNetworkError.errorsKey)) {
                val jsonErrors = json.optJSONArray(InkstoneAppNetworkError.errorsKey)
                try {
                    // optJSONArray gives null when the errors value isn't an array; toString then
                    // throws and the inner catch returns an empty list. Parsing here uses a new
                    // Gson instance, not _gson.
                    val errors = Gson().fromJson<List<ErrorResponse>>(jsonErrors.toString(), ErrorResponseListToken().type.rawTypeOf())
                    error("$functionName: Error found: $errors")
                    return errors
                } catch (e: Exception) {
                    error("$functionName: Errors exist but fail to be parsed, $e")
                    // An empty but non-null list still tells ParseJsonMapper that the response is
                    // an error.
                    return emptyList()
                }
            } else {
                debug("$functionName: Value is valid!")
            }
        } catch (e: Exception) {
            debug("$functionName: Value is valid!")
        }

        // null means either no errors key was found or the body wasn't a JSON object.
        return null
    }

    fun get(type: ContentRequestType, env: String, input: Parameters): Observable<Pair<String, Any>> {
        val functionName = "get"
        debug("$functionName(type: $type, env: $env, input: $input): Start")
        // Types other than node and page requests give an empty stream that completes without a
        // value.
        return when (type) {
            is ContentRequestType.NodeRequest -> {
                contentService.nodePage(input.queryMap)
            }
            is ContentRequestType.PageRequest -> {
                contentService.page(input.queryMap)
            }
            else -> Observable.empty<String>()
        }
                .runNewThreadToUi()
                .flatMap(ParseJsonMapper(this, type, env, input))
                .onErrorResumeNext(ErrorResumeMapper(this, type, env, input))
    }

}
