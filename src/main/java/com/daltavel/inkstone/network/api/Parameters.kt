/*
 * Signed query result: the encoded map including hash, the full query string with hash appended,
 * and the hash itself.
 */
package com.daltavel.inkstone.network.api

data class Parameters(
    val queryMap: Map<String, String>,
    val queryPath: String,
    val hash: String
)
