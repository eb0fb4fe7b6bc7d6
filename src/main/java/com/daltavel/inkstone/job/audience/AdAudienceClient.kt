package com.daltavel.inkstone.job.audience

import android.content.Context
import app.tracking.CrowdControl
import com.daltavel.inkstone.model.audience.Audience
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Client for retrieving audience data as an [Observable].
 */
class AdAudienceClient(context: Context, trackerId: Int, ps: CrowdControl.Scheme) : CrowdControl(context, trackerId, ps) {

    /**
     * Starting at false makes requests made before init() wait. Because the subject replays its
     * latest value, later requests proceed at once.
     */
    private val initialized = BehaviorSubject.createDefault(false)
    private val timeoutMs = 5000
    var adId: String? = null



    override fun init() {
        super.init()
        // Readiness is signalled only after super.init() has returned.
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
        // When ad tracking is limited, no request is made and the result completes empty.
        return if (isLimitAdTracking()) {
            if (CrowdControl.DEBUG) {
                Timber.d("${CrowdControl.TAG} Ad tracking is limited! getAudienceJSON returning blank result.")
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
