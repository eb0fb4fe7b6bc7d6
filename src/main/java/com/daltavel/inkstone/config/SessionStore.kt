package com.daltavel.inkstone.config

/**
 * Process-wide mutable state. Every field starts empty and is held only in memory.
 */
object SessionStore {
    // User ID
    var userId: String = ""

    // Refresh Token
    var refreshToken: String = ""

    // Access Token
    var accessToken: String = ""

    // Device ID
    var deviceId: String = ""

    // Email ID
    var email: String = ""
}
