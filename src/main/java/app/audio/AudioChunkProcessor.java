/*
 * Processes one audio chunk for a SnoreDetector as a coroutine body, and does nothing unless the
 * detector is enabled. First it adds the chunk's volume to a window of 15 recent volumes. The
 * window's variance drives a timed noise check that can set the listener's running flag. Then it
 * resamples the chunk and appends the result to the detector's audioBuffer. Each time that buffer
 * fills, it is classified, the Snoring score updates the detector's SnoringState, and while
 * snoring is on the current episode is extended or a new one is recorded and may be appended to
 * the listener's report. All of this state lives on the detector and listener without locking, so
 * chunks for one detector are expected to run one at a time, in arrival order.
 */
package app.audio;

import app.maintenance.SleepMonitor;
import app.sleep.entity.NoiseSample;
import app.sleep.entity.Report;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import kotlinx.coroutines.CoroutineScope;
import app.logging.Logger;
import time.DurationUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.tensorflow.lite.support.audio.TensorAudio;
import org.tensorflow.lite.support.label.Category;
import org.tensorflow.lite.task.audio.classifier.AudioClassifier;
import org.tensorflow.lite.task.audio.classifier.Classifications;

public final class AudioChunkProcessor extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * The detector whose window, timers, buffer index, snoring state and episode this body reads
    * and changes in place.
    */
   public final SnoreDetector this$0;
   public final float $volume;
   public final float[] $samples;

   public AudioChunkProcessor(SnoreDetector detector, float volume, float[] samples, Continuation completion) {
      super(2, completion);
      this.this$0 = detector;
      this.$volume = volume;
      this.$samples = samples;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // Builds a fresh instance with the same captured detector, volume and samples; the scope
      // value is dropped because the body never uses it.
      return new AudioChunkProcessor(this.this$0, this.$volume, this.$samples, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Runs the body on a new copy and returns Unit whatever invokeSuspend returns.
      AudioChunkProcessor processor = (AudioChunkProcessor) this.create((CoroutineScope) scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      processor.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure.
      ResultKt.throwOnFailure(result);
      SnoreDetector detector = this.this$0;
      if (detector.enabled) {
         ArrayList recentEnergies = detector.recentEnergies;
         SleepMonitor listener = detector.listener;
         // The noise check runs only when the window list exists; resampling and classification
         // below run either way.
         if (recentEnergies != null) {
            recentEnergies.add(Float.valueOf(this.$volume));
            // Nothing is judged until 15 volumes are held; after that one oldest value is dropped
            // per chunk, so the window stays at exactly 15.
            if (recentEnergies.size() >= 15) {
               if (recentEnergies.size() > 15) {
                  CollectionsKt.removeFirst(recentEnergies);
               }

               float mean = SnoreDetector.mean(recentEnergies);
               // Squared deviations from the mean, whose mean is the population variance checked
               // next. Example: eight volumes of 0 and seven of 0.006 give mean 0.0028 and
               // variance about 8.96e-6; scaled by 1e6 that is 8.96, above 8, so the chunk counts
               // as noisy.
               ArrayList squaredDeviations = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(recentEnergies, 10));
               for (Number number : (ArrayList<Number>) recentEnergies) {
                  squaredDeviations.add(Float.valueOf((float) Math.pow(number.floatValue() - mean, 2)));
               }

               // Variance of the recent volumes decides whether this counts as noise
               if (SnoreDetector.mean(squaredDeviations) * 1E06 > 8.0) {
                  long now = DurationKt.toDuration(System.currentTimeMillis(), DurationUnit.MILLISECONDS);
                  long lastNoiseTime = detector.lastNoiseTime;
                  DurationUnit seconds = DurationUnit.SECONDS;
                  // A noisy chunk arriving noiseCooldown (0.11 s) or more after the last one ends
                  // the previous span, so both timers go back to zero first.
                  if (DurationUtils.compare(lastNoiseTime, DurationKt.toDuration(0, seconds)) > 0
                        && DurationUtils.compare(DurationUtils.minus(now, detector.lastNoiseTime), detector.noiseCooldown) >= 0) {
                     detector.noiseStartTime = DurationKt.toDuration(0, seconds);
                     detector.lastNoiseTime = DurationKt.toDuration(0, seconds);
                  }

                  // Zero start time means no span is in progress, so this chunk opens one; its
                  // elapsed time is then 0 and it cannot fire yet.
                  if (DurationUtils.isEqual(detector.noiseStartTime, DurationKt.toDuration(0, seconds))) {
                     detector.noiseStartTime = now;
                     detector.lastNoiseTime = now;
                  }

                  // Fires once a span has lasted NOISE_TIMEOUT (0.242 s). Example: noisy chunks at
                  // 0, 0.1, 0.2 and 0.3 s keep every gap under 0.11 s, and at 0.3 s the span is
                  // 0.3 s, so noise is reported; with 0.12 s gaps the span resets every time and
                  // never fires.
                  if (DurationUtils.compare(DurationUtils.minus(now, detector.noiseStartTime), SnoreDetector.NOISE_TIMEOUT) >= 0) {
                     Logger.info("*** Noise detected ***");
                     detector.noiseStartTime = DurationKt.toDuration(0, seconds);
                     detector.lastNoiseTime = DurationKt.toDuration(0, seconds);
                     // The timers are cleared so the next noisy chunk starts a new span, and the
                     // listener is signalled through its running flag.
                     listener.running = true;
                  } else {
                     detector.lastNoiseTime = now;
                  }
               }
            }
         }

         float[] samples = this.$samples;
         // Output length is rounded up. Example: 1000 input samples × 0.36281… = 362.8, which
         // becomes 363 slots.
         int resampledLength = MathKt.roundToInt(Math.ceil(samples.length * detector.resampleRatio));
         float[] resampled = new float[resampledLength];
         int length = samples.length;
         double ratio = detector.resampleRatio;
         detector.resampler.resample(ratio, samples, length, resampled, resampledLength);

         // bufferIndex is pre-incremented from -1, so the first sample lands at slot 0 and the
         // buffer is full when the index reaches length − 1 (7799 for 7800 slots). Any resampled
         // samples left in this chunk go into the fresh buffer created at the end of the block.
         for (int i = 0; i < resampledLength; i++) {
            int index = detector.bufferIndex + 1;
            detector.bufferIndex = index;
            float[] buffer = detector.audioBuffer;
            buffer[index] = resampled[i];
            if (index == buffer.length - 1) {
               // Buffer is full: copy it into the classifier's ring buffer
               TensorAudio classifierBuffer = detector.classifierBuffer;
               if (classifierBuffer != null) {
                  classifierBuffer.load(buffer);
               }

               AudioClassifier audioClassifier = detector.audioClassifier;
               List classifications;
               if (audioClassifier != null) {
                  classifications = audioClassifier.classify(classifierBuffer);
               } else {
                  classifications = null;
               }

               SnoringState state = detector.snoringState;
               scoring: {
                  if (classifications != null) {
                     // Takes the first classification head and looks for the first category
                     // labelled Snoring; if none is found, the labelled break skips scoring and
                     // the state stays unchanged.
                     Iterator iterator = ((Classifications) classifications.get(0)).getCategories().iterator();
                     Category category;
                     do {
                        if (!iterator.hasNext()) {
                           break scoring;
                        }

                        category = (Category) iterator.next();
                     } while (!Intrinsics.areEqual(category.getLabel(), "Snoring"));

                     float score = category.getScore();
                     state.lastScore = score;
                     boolean snoring = state.snoring;
                     // Hysteresis: while snoring, only scores below offThreshold count toward
                     // switching off; while not snoring, only scores above onThreshold count
                     // toward switching on, and any other score resets the count. Example: with on
                     // 0.6 and off 0.3, the scores 0.7, 0.4, 0.2 switch on, stay on, then switch
                     // off.
                     if (snoring) {
                        if (score < state.offThreshold) {
                           state.count++;
                        } else {
                           state.count = 0;
                        }

                        // The required count is 1, so a single crossing flips the state, and the
                        // counter restarts for the opposite direction.
                        if (state.count >= 1) {
                           state.snoring = !snoring;
                           state.count = 0;
                        }
                     } else {
                        if (score > state.onThreshold) {
                           state.count++;
                        } else {
                           state.count = 0;
                        }

                        if (state.count >= 1) {
                           state.snoring = !snoring;
                           state.count = 0;
                        }
                     }
                  }
               }

               // Runs for every full buffer while snoring is on, including the buffer that just
               // switched it on.
               if (state.snoring) {
                  String message = "*** Snoring detected *** (" + state.lastScore + ")";
                  Logger.info(message);
                  long now = DurationKt.toDuration(System.currentTimeMillis(), DurationUnit.MILLISECONDS);
                  long elapsed = DurationUtils.minus(now, detector.snoringStartTime);
                  DurationUnit seconds = DurationUnit.SECONDS;
                  // Episode times are measured from snoringStartTime. Example: 100 s after it, the
                  // episode covers 99 s to 100 s, one second before the current end.
                  long episodeStart = DurationUtils.minus(elapsed, DurationKt.toDuration(1, seconds));
                  long episodeEnd = DurationUtils.minus(now, detector.snoringStartTime);
                  // A new end less than 1.5 s after the stored episode's timeMillis extends that
                  // episode. Example: stored 99 s and new end 100 s give a gap of 1 s, so it is
                  // extended. Its timeMillis moves to the new end, and rms keeps the highest score
                  // seen.
                  NoiseSample episode = detector.snoringEpisode;
                  // Extend the current episode if the gap since its end is short enough
                  if (episode != null && DurationUtils.compare(DurationUtils.minus(episodeEnd, episode.timeMillis), DurationKt.toDuration(1.5, seconds)) < 0) {
                     NoiseSample current = detector.snoringEpisode;
                     if (current != null) {
                        current.timeMillis = episodeEnd;
                     }

                     if (current != null) {
                        current.rms = Math.max(current.rms, state.lastScore);
                     }
                  } else {
                     // The new episode is stored before the holder is read, so when
                     // Recorder.activeRecorder is this detector, the episode just created is
                     // the one appended to the report.
                     detector.snoringEpisode = new NoiseSample(episodeStart, episodeEnd, state.lastScore);
                     SnoreDetector active = Recorder.activeRecorder;
                     NoiseSample activeEpisode;
                     if (active != null) {
                        activeEpisode = active.snoringEpisode;
                     } else {
                        activeEpisode = null;
                     }

                     // The report's snoringEvents are copied into a mutable list, the active
                     // episode is appended, and the listener's report is replaced by a Report.copy
                     // that receives that list; nothing is appended while the report is null.
                     if (activeEpisode != null) {
                        Report report = listener.currentReport;
                        if (report != null) {
                           ArrayList noiseSamples = (ArrayList) CollectionsKt.toMutableList((java.util.Collection) report.snoringEvents);
                           noiseSamples.add(activeEpisode);
                           Report current = listener.currentReport;
                           listener.currentReport = current != null ? Report.copy(current, 0L, null, 0L, noiseSamples, null, null, 0L, null, 2015)
                                 : null;
                        }
                     }

                     // Set for every new episode, whether or not the report was updated.
                     listener.awaitingSave = true;
                  }
               }

               // A new 7800-slot buffer and an index of -1 make the next resampled sample go to
               // slot 0.
               detector.audioBuffer = new float[7800];
               detector.bufferIndex = -1;
            }
         }
      }

      return Unit.INSTANCE;
   }
}
