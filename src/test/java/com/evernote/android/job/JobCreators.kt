package com.evernote.android.job

/** The job that the registered creators make for a tag (JobManager keeps its creators package-private). */
fun JobManager.jobFor(tag: String): Job? = jobCreatorHolder.createJob(tag)
