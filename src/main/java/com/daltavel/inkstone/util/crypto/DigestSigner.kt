/*
 * Produces lowercase hex digests of strings. md5Hex hashes the UTF-8 bytes with MD5. hmacHex
 * computes HMAC-SHA256, keyed with the session's access token.
 */
package com.daltavel.inkstone.util.crypto

import com.daltavel.inkstone.config.SessionStore
import okio.ByteString
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object DigestSigner: SigningAlgorithm {

    private var macAlgorithm = "HmacSHA256"

    fun getSecretKey(): String? = SessionStore.accessToken

    fun md5Hex(s: String): String {
        try {
            val hash = MessageDigest.getInstance("MD5").digest(s.toByteArray(charset("UTF-8")))
            return ByteString.of(hash, 0, hash.size).hex()
        } catch (e: NoSuchAlgorithmException) {
            // MD5 and UTF-8 are required on every Java platform, so these checked exceptions
            // become AssertionError.
            throw AssertionError(e)
        } catch (e: UnsupportedEncodingException) {
            throw AssertionError(e)
        }

    }

    fun hmacHex(string: String): String? {
        val hexString = StringBuilder()
        try {
            val mac = Mac.getInstance(macAlgorithm)
            // A null access token throws here. Like any other failure in this block, it makes the
            // method return null.
            val crypto = SecretKeySpec(getSecretKey()!!.toByteArray(), macAlgorithm)
            mac.init(crypto)
            for (b in mac.doFinal(string.toByteArray())) {
                // %02x on a Byte prints its unsigned value, so each byte gives two characters, 64
                // in all.
                hexString.append(String.format("%02x", b))
            }
        } catch (e: Exception) {
            return null
        }

        return hexString.toString()
    }
}
