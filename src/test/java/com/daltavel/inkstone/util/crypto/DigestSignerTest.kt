/*
 * Checks DigestSigner's HMAC-SHA256 signing, which is keyed by the session's access token, and its
 * MD5 hex digests.
 */
package com.daltavel.inkstone.util.crypto

import com.daltavel.inkstone.config.SessionStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DigestSignerTest {

    /**
     * SessionStore is shared static state, so the token is reset after each test to keep one
     * test's key from reaching another.
     */
    @After
    fun clearToken() {
        SessionStore.accessToken = ""
    }

    @Test
    fun queryIsSignedWithHmacSha256OfTheAccessToken() {
        SessionStore.accessToken = "key"
        assertEquals(
            "f7bc83f430538424b13298e6aa6fb143ef4d59a14946175997479dbc2d1a3cd8",
            DigestSigner.hmacHex("The quick brown fox jumps over the lazy dog"))
    }

    @Test
    fun withoutAccessTokenThereIsNoSignature() {
        assertNull(DigestSigner.hmacHex("type=issue&id=latest"))
    }

    @Test
    fun cacheKeysAreMd5Hex() {
        // Digests come back as 32 lower-case hex digits.
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", DigestSigner.md5Hex(""))
    }
}
