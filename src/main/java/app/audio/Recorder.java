/*
 * Shared static state for microphone capture. start checks the RECORD_AUDIO permission, opens an
 * AudioRecord at 44100 samples per second, resets the capture indices and launches RecordingLoop
 * on the IO dispatcher. That loop fills the preallocated float frames in buffers round-robin and
 * publishes them through circularBuffers under bufferLock. The remaining static fields are hooks
 * the loop reads on every frame: a level listener, a session monitor, a snore detector and an
 * optional attached resampling recorder.
 */
package app.audio;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import app.maintenance.SleepMonitor;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import androidx.core.content.ContextCompat;

import com.briletix.sleepcenter.App;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

import timber.log.Timber;

public abstract class Recorder {
    /**
     * Minimum buffer size rounded up to a multiple of 4. For example, 3530 becomes 3532, giving
     * frameSize 883 and bufferCount 2646000 / 883 = 2996.
     */
    public static final int bufferSize = (AudioRecord.getMinBufferSize(44100, 16, 4) + 3) / 4 * 4;
    public static final int frameSize = bufferSize / 4;
    /**
     * Enough frames for about 2646000 samples, 60 s at 44100 per second; both buffers and the
     * circularBuffers history hold at most this many frames.
     */
    public static final int bufferCount = 2646000 / frameSize;
    public static final ReentrantLock bufferLock = new ReentrantLock();
    /**
     * Allocated once in the static block and reused: the loop overwrites frame writeIndex in
     * place, so any reference to a frame sees new data after bufferCount further reads.
     */
    public static final ArrayList<float[]> buffers = new ArrayList<float[]>();
    /**
     * Starts at -1 so the loop's pre-increment writes frame 0 first.
     */
    public static int writeIndex = -1;

    /**
     * The capture loop keeps running while this is true; it is checked once per frame.
     */
    public static boolean isRunning;

    public static AudioRecord audioRecord;
    public static Job recordingJob;

    public static AmplitudeListener levelListener;

    public static SleepMonitor sessionRecorder;

    public static SnoreDetector activeRecorder;


    /**
     * History of recent frames, newest last, guarded by bufferLock and replaced with an empty list
     * by each start.
     */
    public static ArrayList<float[]> circularBuffers;
    /**
     * When non-null, each captured frame is also resampled and appended to this recorder's pending
     * samples; the loop sets it when a session recording starts.
     */
    public static AudioRecorder resampler;

    public static void start(App context) {
        // Without the permission nothing is opened, and isRunning keeps whatever value it had.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            Timber.w("Microphone not initialized (permission denied)");
            return;
        }

        audioRecord = new AudioRecord(
                MediaRecorder.AudioSource.MIC,
                44100,
                16,
                4,
                bufferSize
        );

        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            Timber.e("Microphone initialization failed!");
            // Released and returned before the loop is launched, so no capture starts.
            audioRecord.release();
            return;
        }
        Timber.i("Starting microphone (buffer size in frames: " + frameSize + ")");

        isRunning = true;
        writeIndex = -1;
        circularBuffers = new ArrayList<float[]>();

        // Shared with the loop to throttle level callbacks to one per 40 ms; it starts at 0, so
        // the first frame always reports.
        Ref.LongRef lastTimeRef = new Ref.LongRef();
        recordingJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecordingLoop(lastTimeRef, null));
    }

    static {
        for (int index = 0; index < bufferCount; index++) {
            buffers.add(new float[frameSize]);
        }
    }
}
