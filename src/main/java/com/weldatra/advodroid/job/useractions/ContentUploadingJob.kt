package com.weldatra.advodroid.job.useractions

/** Marks the jobs that upload content a user submits. */
interface ContentUploadingJob
