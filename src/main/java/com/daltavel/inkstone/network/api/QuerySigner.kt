/*
 * Turns parameter lists or maps into URL query strings by encoding keys and values, turning %20
 * into '+' and joining pairs with '&'. buildSignedQuery also hashes the unsigned string with
 * DigestSigner.hmacHex and appends the result as a hash parameter, while buildQueryString only
 * encodes and joins.
 */
package com.daltavel.inkstone.network.api

import com.daltavel.inkstone.util.crypto.DigestSigner
import com.daltavel.inkstone.util.urlEncoded

object QuerySigner {

    /**
     * Build the signed query string.
     */
    fun buildSignedQuery(params: List<Pair<String,String>>): Parameters {
        // Empty input is rejected up front because an empty builder has no '&', so the later
        // deleteCharAt would get index -1 and throw.
        if (params.isEmpty())
            throw IllegalArgumentException("Params can't be empty.")

        // return queryMap
        val queryMap = mutableMapOf<String, String>()

        val queryString = StringBuilder()

        // Build the query string with 'key=value&'.

        for (param in params) {
            val key = param.first
            val value = param.second.urlEncoded().replace("%20","+")
            val encodedKey = key.urlEncoded()
            queryString.append("$encodedKey=$value&")
            // A repeated key keeps only its last value in the map but appears twice in the string.
            queryMap[encodedKey] = value
        }

        // Drops the trailing '&' left by the loop.
        queryString.deleteCharAt(queryString.lastIndexOf("&"))

        val queryPath = queryString.toString()
        // The hash covers only the pairs, without the hash parameter, and !! throws if the signer
        // returns null.
        val queryHash = DigestSigner.hmacHex(queryPath)!!

        queryMap["hash"] = queryHash
        // For example, a=1&b=2 becomes a=1&b=2&hash=<hex>, and that is what is returned as the
        // query path.
        queryString.append("&hash=$queryHash")
        val signedQueryPath = queryString.toString()

        return Parameters(queryMap, signedQueryPath, queryHash)
    }

    /**
     * Convert the query map to query string.
     */
    fun buildQueryString(params: Map<String, String>): String {
        if (params.isEmpty())
            throw IllegalArgumentException("Params can't be empty.")

        val queryString = StringBuilder()

        for ((key, value1) in params) {
            val value = value1.urlEncoded().replace("%20","+")
            queryString.append("${key.urlEncoded()}=$value&")
        }

        queryString.deleteCharAt(queryString.lastIndexOf("&"))

        return queryString.toString()
    }
}
