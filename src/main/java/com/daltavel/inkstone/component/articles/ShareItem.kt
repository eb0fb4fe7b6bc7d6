/*
 * A sealed set of share targets, each of which turns its payload into an Android Intent; when
 * building fails, the exception is logged and callers get null instead.
 */
package com.daltavel.inkstone.component.articles

import android.content.Intent
import android.net.Uri
import timber.log.Timber

sealed class ShareItem {

    abstract fun buildIntent(): Intent?

    protected fun openBrowserIntent(url: String): Intent? {
        return try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            intent
        } catch (e: Exception) {
            Timber.e(e.toString())
            null
        }
    }

    data class Email(
        val emailAddress: String,
        val subject: String,
        val body: String
    ) : ShareItem() {
        /**
         * Builds an ACTION_SEND intent with the address both in EXTRA_EMAIL and as data, a
         * plain-text type, and the subject and body extras.
         */
        override fun buildIntent(): Intent? {
            return try {
                val intent = Intent(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
                intent.data = Uri.parse(emailAddress)
                intent.putExtra(Intent.EXTRA_SUBJECT, subject)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, body)
                intent
            } catch (e: Exception) {
                Timber.e(e.toString())
                null
            }
        }
    }

    data class Facebook(val url: String) : ShareItem() {
        override fun buildIntent(): Intent? = openBrowserIntent(url)
    }

    data class Twitter(val url: String) : ShareItem() {
        override fun buildIntent(): Intent? = openBrowserIntent(url)
    }

    data class Instagram(val url: String) : ShareItem() {
        override fun buildIntent(): Intent? = openBrowserIntent(url)
    }
}
