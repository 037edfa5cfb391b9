package com.briletix.sleepcenter.common

import app.sleep.entity.Report
import kotlin.time.Duration
import kotlin.time.toKotlinDuration

object StringUtil {
    /** From start to stop of the report. */
    fun reportDuration(report: Report): Duration = java.time.Duration.between(report.startTime, report.stopTime).toKotlinDuration()
}
