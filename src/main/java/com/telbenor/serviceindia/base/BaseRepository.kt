package com.telbenor.serviceindia.base

import android.util.Log
import kotlinx.coroutines.Job

/**
 * Keeps the running jobs of a repository so that they can be cancelled together.
 */
open class BaseRepository(className: String) {

    private val TAG: String = className

    private val jobs: HashMap<String, Job> = HashMap()

    // Calls that share a name don't cancel each other; each job is only replaced in the map.
    fun addJob(methodName: String, job: Job) {
        jobs[methodName] = job
    }

    fun cancelActiveJobs() {
        Log.d(TAG, "cancelActiveJobs: ${jobs.size}")
        for (job in jobs.values) {
            if (job.isActive) {
                job.cancel()
            }
        }
        jobs.clear()
    }
}
