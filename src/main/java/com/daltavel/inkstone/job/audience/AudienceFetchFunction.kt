/*
 * Performs one audience request for AdAudienceClient.getAudienceData, which applies it in flatMap
 * once the client signals readiness. apply builds the request URL from the client's protocol,
 * domain and id plus the ad slot id. It then runs an AudienceRequestTask and waits for its result
 * up to the caller's timeout. The JSON is parsed into an Audience with AudienceDeserializer, and
 * any error while waiting or parsing yields an empty Observable instead of an error.
 */
package com.daltavel.inkstone.job.audience

import android.os.AsyncTask
import app.tracking.AudienceRequestTask
import app.tracking.CrowdControl
import com.google.gson.GsonBuilder
import com.daltavel.inkstone.model.audience.Audience
import com.daltavel.inkstone.model.audience.AudienceDeserializer
import io.reactivex.Observable
import io.reactivex.functions.Function
import timber.log.Timber
import java.text.MessageFormat
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * [Function] which creates and executes an ad request task
 * to retrieve an [Audience] model.
 */
internal class AudienceFetchFunction(private val client: AdAudienceClient,
                                     private val adSlotId: Int,
                                     private val timeout: Long,
                                     private val timeUnit: TimeUnit) : Function<Boolean, Observable<Audience>> {

    @Throws(Exception::class)
    override fun apply(`val`: Boolean): Observable<Audience> {
        val ps = client.getProtocol()
        val pattern = ps.getProtocol() + "://ad." + client.getDomain() + "/5/pe=y/c={0}/mid={1}"
        val arguments = arrayOf(adSlotId.toString(), client.getId())
        // MessageFormat puts the slot id in {0} and the client id in {1}. For example, slot 42
        // gives a URL ending in c=42/mid= followed by the client id.
        val url = MessageFormat.format(pattern, *arguments)
        // The task is given the client's fixed timeoutMs, while task.get below uses the caller's
        // timeout and unit.
        val task: AsyncTask<String, Void, String> = AudienceRequestTask(HashMap(), AdAudienceClient.getTimeoutMs(client))
        task.execute(url)

        try {
            // get blocks the calling thread, which getAudienceData moves to Schedulers.io(). A
            // timeout throws here and is caught below.
            val json = task.get(timeout, timeUnit)
            val gson = GsonBuilder()
                    .registerTypeAdapter(Audience::class.java, AudienceDeserializer())
                    .create()
            // A null JSON string makes Gson return null, and Observable.just then throws. That
            // exception is caught below, so the result is an empty Observable.
            return Observable.just(gson.fromJson(json, Audience::class.java))
        } catch (e: Exception) {
            Timber.e("${CrowdControl.TAG} Error retrieving audience data $e")
            return Observable.empty()
        }

    }
}
