/*
 * Reads a JSON payload into a (title, body) pair. The body is the first element of the "body"
 * array, or empty when that array is missing.
 */
package com.daltavel.inkstone.manager

import io.reactivex.functions.Function
import org.json.JSONObject

internal object NotificationPayloadParser : Function<String, Pair<String, String>> {
    override fun apply(payload: String): Pair<String, String> {
        val apsAlert = JSONObject(payload)
        val body = apsAlert.optJSONArray("body")?.optString(0) ?: ""
        val title = apsAlert.optString("title")
        return Pair(title, body)
    }
}
