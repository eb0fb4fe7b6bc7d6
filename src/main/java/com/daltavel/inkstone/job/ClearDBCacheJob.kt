/*
 * Schedules and runs a background job that passes an expire duration and a debug flag to
 * NodeRepository.updateIssueCache. buildRequest packs both values into the request extras under
 * private keys, and onRunJob reads them back with the same keys, so the two must stay in step.
 */
package com.daltavel.inkstone.job

import com.evernote.android.job.Job
import com.evernote.android.job.JobRequest
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.daltavel.inkstone.component.data.NodeRepository
import timber.log.Timber

class ClearDBCacheJob(val nodeRepository: NodeRepository) : Job() {
    companion object {
        private const val EXTRA_EXPIRE_DURATION = "EXTRA_EXPIRE_DURATION"
        private const val EXTRA_DEBUG = "EXTRA_DEBUG"

        fun buildRequest(
            expireDuration: Int = 0,
            isDebug: Boolean = false): JobRequest {
            val extras = PersistableBundleCompat()

            extras.putInt(EXTRA_EXPIRE_DURATION, expireDuration)
            extras.putBoolean(EXTRA_DEBUG, isDebug)

            return JobRequest.Builder("ClearDBCacheJob").apply {
                setExecutionWindow(5_000L, 10_000L) // Job create time + 5s ~ +10s
                setBackoffCriteria(5_000L, JobRequest.BackoffPolicy.EXPONENTIAL)
                setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                setExtras(extras)
                // A new request with this tag replaces one still pending, so only the latest
                // extras are run.
                setUpdateCurrent(true)
                setRequiresCharging(true)
            }.build()
        }
    }

    override fun onRunJob(params: Params): Result {
        // These defaults match the buildRequest defaults, so missing extras behave like a call to
        // buildRequest().
        val expireDuration = params.extras.getInt(EXTRA_EXPIRE_DURATION, 0)
        val isDebug = params.extras.getBoolean(EXTRA_DEBUG, false)

        Timber.d("ClearDBCacheJob is running")
        try {
            nodeRepository.updateIssueCache(expireDuration, isDebug)
        } catch (e: Exception) {
            Timber.e("ClearDBCacheJob Exception, $e")
            // FAILURE does not retry, so the backoff criteria set in buildRequest are not used on
            // this path.
            return Result.FAILURE
        }

        Timber.d("ClearDBCacheJob is completed")
        return Result.SUCCESS
    }
}
