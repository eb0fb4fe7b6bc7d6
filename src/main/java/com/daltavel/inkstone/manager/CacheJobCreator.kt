/*
 * Maps the job tag "ClearDBCacheJob" to a new cache-clearing job that gets the injected
 * repository, and returns null for any other tag.
 */
package com.daltavel.inkstone.manager

import com.evernote.android.job.Job
import com.evernote.android.job.JobCreator
import com.daltavel.inkstone.component.data.NodeRepository
import com.daltavel.inkstone.job.ClearDBCacheJob

class CacheJobCreator(private val nodeRepository: NodeRepository) : JobCreator {

    override fun create(tag: String): Job? {
        return when (tag) {
            "ClearDBCacheJob" -> ClearDBCacheJob(nodeRepository)
            else -> null
        }
    }
}
