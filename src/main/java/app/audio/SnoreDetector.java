/*
 * Holds the shared state that AudioChunkProcessor reads and updates for every chunk: the volume
 * window and noise timers, the 7800-float sample buffer and its index, the resampler, the
 * SnoringState and the current snoring episode. The constructor sets every timer to zero and
 * builds a main-thread coroutine scope on a supervisor job. It also sets both snoring thresholds
 * from the listener's sensitivity setting and loads the classifier model from the app. If loading
 * throws, the exception is logged and the constructor still completes.
 */
package app.audio;

import app.maintenance.SleepMonitor;
import app.sleep.entity.NoiseSample;
import com.briletix.sleepcenter.App;
import dsp.Resampler;
import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import app.logging.Logger;

import java.util.ArrayList;

import org.tensorflow.lite.support.audio.TensorAudio;
import org.tensorflow.lite.task.audio.classifier.AudioClassifier;

/**
 * Detects loud noise and snoring from microphone audio.
 *
 * Incoming chunks are resampled and copied into a fixed-size float buffer
 * ([audioBuffer]). Once that buffer is full it is handed to the
 * [AudioClassifier]; when the "Snoring" score crosses the thresholds of
 * [snoringState], the episode is stored as a [NoiseSample] and reported
 * to the [SleepMonitor] listener.
 */
public final class SnoreDetector implements CoroutineScope {
   /**
    * How long noise must persist before the listener is signalled.
    */
   public static final long NOISE_TIMEOUT;
   public boolean enabled;
   public NoiseSample snoringEpisode;
   /**
    * When this is null, AudioChunkProcessor skips the noise check entirely.
    */
   public ArrayList<Float> recentEnergies;
   public final SleepMonitor listener;
   public final CoroutineScope scope;
   /**
    * Largest gap between noisy chunks that still continues the same noise span.
    */
   public final long noiseCooldown;
   /**
    * Timers hold Kotlin Duration values encoded as long; a zero duration means nothing is in
    * progress.
    */
   public long snoringStartTime;
   public long noiseStartTime;
   public long lastNoiseTime;
   public final ChunkJobQueue tensorBuffer;
   public float[] audioBuffer;
   /**
    * Index of the last written sample in audioBuffer; -1 means the buffer is empty.
    */
   public int bufferIndex;
   // Ratio applied when resampling incoming chunks
   public final double resampleRatio;
   public final Resampler resampler;
   public final SnoringState snoringState;
   public AudioClassifier audioClassifier;
   public TensorAudio classifierBuffer;

   static {
      NOISE_TIMEOUT = DurationKt.toDuration(0.242, DurationUnit.SECONDS);
   }

   public SnoreDetector(App app, SleepMonitor listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.listener = listener;
      CompletableJob job = SupervisorKt.SupervisorJob(null);
      CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
      // The supervisor job keeps one failing child coroutine from cancelling the others launched
      // in this scope.
      CoroutineContext context = job.plus(Dispatchers.getMain());
      scope = CoroutineScopeKt.CoroutineScope(context);
      DurationUnit seconds = DurationUnit.SECONDS;
      noiseCooldown = DurationKt.toDuration(0.11, seconds);
      this.snoringStartTime = DurationKt.toDuration(0, seconds);
      noiseStartTime = DurationKt.toDuration(0, seconds);
      lastNoiseTime = DurationKt.toDuration(0, seconds);
      tensorBuffer = new ChunkJobQueue();
      audioBuffer = new float[7800];
      bufferIndex = -1;
      resampleRatio = 0.36281179138321995;
      resampler = new Resampler(0.36281179138321995, 0.36281179138321995);
      double sensitivity = ((Number) listener.settings.snoringThresholdState.getValue()).floatValue();
      // The off threshold is half the on threshold, giving hysteresis. Example: a setting of 0.8
      // switches snoring on above 0.8 and off below 0.4.
      snoringState = new SnoringState(sensitivity, sensitivity / 2);
      try {
         audioClassifier = AudioClassifier.createFromFile(app, "model.tflite");
         classifierBuffer = audioClassifier.createInputTensorAudio();
      } catch (Exception e) {
         Logger.error("Audio classification model failed to load! ".concat(ExceptionsKt.stackTraceToString(e)));
      }
   }

   /**
    * Plain arithmetic mean of the values. Example: [1, 2, 3] gives 2. An empty list gives 0/0,
    * which in float is NaN.
    */
   public static float mean(ArrayList recentEnergies) {
      Intrinsics.checkNotNullParameter(recentEnergies, "<this>");
      float sum = 0.0F;
      for (Number number : (ArrayList<Number>) recentEnergies) {
         sum += number.floatValue();
      }
      return sum / recentEnergies.size();
   }

   @Override
   public final CoroutineContext getCoroutineContext() {
      // Delegates to the built scope, so coroutines launched from the detector use the main
      // dispatcher and the supervisor job.
      return scope.getCoroutineContext();
   }
}
