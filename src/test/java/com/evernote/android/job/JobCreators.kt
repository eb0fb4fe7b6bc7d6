package com.evernote.android.job

/** The job that the registered creators make for a tag (JobManager keeps its creators package-private). */
fun JobManager.jobFor(tag: String): Job? = jobCreatorHolder.createJob(tag)

/**
 * Drops the process-wide manager (android-job keeps one per process; Robolectric starts a new
 * application for each test, which would otherwise register its creators on an earlier test's manager).
 */
fun JobManager.forget() = destroy()
