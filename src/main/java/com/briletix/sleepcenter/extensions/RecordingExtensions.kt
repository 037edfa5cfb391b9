package com.briletix.sleepcenter.extensions

import app.sleep.entity.Recording
import kotlin.time.Duration
import kotlin.time.toKotlinDuration

/** From start to stop of the recording. */
fun recordingLength(recording: Recording): Duration = java.time.Duration.between(recording.startTime, recording.stopTime).toKotlinDuration()
