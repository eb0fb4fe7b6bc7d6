package com.daltavel.inkstone.job.audience

import android.content.Context
import app.tracking.c_2
import com.daltavel.inkstone.model.audience.Audience
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Client for retrieving audience data as an [Observable].
 */
class AdAudienceClient(context: Context, trackerId: Int, ps: c_2.c_3) : c_2(context, trackerId, ps) {

    /**
     * Starting at false makes requests made before i() wait. Because the subject replays its
     * latest value, later requests proceed at once.
     */
    private val initialized = BehaviorSubject.createDefault(false)
    private val timeoutMs = 5000
    var adId: String? = null



    override fun i() {
        super.i()
        // Readiness is signalled only after super.i() has returned.
        initialized.onNext(true)
    }

    /**
     * Requests audience data once the client is initialized.
     *
     * @param timeout the amount of time to wait before timing out the ad request.
     * @param timeUnit the time unit of the timeout
     * @param adSlotId the ad slot identifier to be used.
     * @return an [Observable] containing the result of the audience request.
     */
    fun getAudienceData(timeout: Long, timeUnit: TimeUnit, adSlotId: Int): Observable<Audience> {
        // When h() is true, no request is made and the result completes empty.
        return if (h()) {
            if (c_2.c) {
                Timber.d("${c_2.a} Ad tracking is limited! getAudienceJSON returning blank result.")
            }
            Observable.empty()
        } else {
            // take(1) limits each call to one fetch. observeOn(io) keeps the blocking task.get()
            // off the subscriber's thread.
            initialized.filter(BooleanIdentityPredicate)
                    .take(1)
                    .observeOn(Schedulers.io())
                    .flatMap(AudienceFetchFunction(this, adSlotId, timeout, timeUnit))
        }
    }



    companion object {
        /**
         * This exposes the private 5000 ms timeout to AudienceFetchFunction.
         */
        fun getTimeoutMs(client: AdAudienceClient): Int {
            return client.timeoutMs
        }
    }
}
