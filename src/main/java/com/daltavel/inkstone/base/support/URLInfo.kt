/*
 * Parsed URL pieces; paths begins with the host, fullPath keeps the input.
 */
package com.daltavel.inkstone.base.support

data class URLInfo(
    val scheme: String?,
    val host: String?,
    val paths: List<String>,
    val queryItems: Map<String, String>,
    val fullPath: String
)
