/*
 * Answers HTTP authentication challenges for OkHttp by retrying the rejected request with a Basic
 * Authorization header built from the fixed username and password. It gives up when the view-state
 * check matches or the credentials were already rejected.
 */
package com.daltavel.inkstone.di

import com.daltavel.inkstone.config.ViewStates
import com.daltavel.inkstone.settings.UserSettings
import okhttp3.Authenticator
import okhttp3.Credentials
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Implementation of custom authenticator
 */
internal class CredentialsAuthenticator(private val userSettings: UserSettings, private val username: String, private val password: String) : Authenticator {

    /**
     * Returning null makes OkHttp stop retrying and deliver the challenge response to the caller.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        // When the stored view state equals ViewStates.currentState, no credentials are offered at
        // all.
        if (userSettings.viewState() == ViewStates.currentState) {
            return null
        }
        val credential = Credentials.basic(username, password)
        // The same credentials were already sent and rejected; hand the 401 back.
        if (credential == response.request()?.header("Authorization")) {
            return null
        }
        return response.request()?.newBuilder()?.header("Authorization", credential)?.build()
    }
}
