/*
 * Runs one of two unrelated jobs as a no-argument function, chosen by mode. Mode 0 starts a
 * recording under the AudioRecorder's lock. It derives the output path from the argument directory
 * and startTime, creates the file and an MPEG-4 muxer, and marks recording true. It then resets
 * the counters and creates, configures and starts an AAC encoder from the recorder's format. Any
 * other mode passes the item of a ShowNewsPopup argument to a MainActivity's view model as a
 * NewsItemSelected event.
 */
package app.audio;

import android.media.MediaCodec;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.view.Surface;

import com.briletix.sleepcenter.main.MainActivity;

import app.main.home.MainViewModel;
import app.main.home.ShowNewsPopup;
import app.main.home.NewsItemSelected;
import app.main.home.UiEvent;

import java.time.LocalDateTime;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.logging.Logger;

import app.media.AppUtils;

public final class RecorderTask extends Lambda implements Function0 {
    public final int mode;
    /**
     * The target is an AudioRecorder in mode 0 and a MainActivity otherwise; the argument is the
     * directory path string or a ShowNewsPopup event, respectively.
     */
    public final Object target;
    public final Object argument;

    public RecorderTask(Object obj, int i, Object obj2) {
        super(0);
        this.mode = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.mode) {
                case 0:
                    AudioRecorder audioRecorder = (AudioRecorder) this.target;
                    audioRecorder.lock.lock();
                    try {
                    LocalDateTime startTime = audioRecorder.startTime;
                    // Without a start time, the existing outputPath is kept; stopRecording sets it
                    // to null, so in that case no file or muxer is made.
                    if (startTime != null) {
                        String timestamp = AppUtils.toHexEpochSecond(startTime);
                        audioRecorder.outputPath = AppUtils.withExtension(AppUtils.appendPathComponent((String) this.argument, timestamp), "m4a");
                    }
                    String str = audioRecorder.outputPath;
                    if (str != null) {
                        // createNewFile returns false if the file already exists; the muxer field
                        // is then left as it was and an error is logged.
                        if (new File(str).createNewFile()) {
                            // Format 0 is MPEG-4 output. The muxer is started later, in
                            // drainEncoder, once the encoder reports its format.
                            audioRecorder.muxer = new MediaMuxer(str.toString(), 0);
                        } else {
                            Logger.error("Failed to create audio file.");
                        }
                    }
                    MutableStateFlow<Boolean> state = audioRecorder.recordingState;
                    state.getClass();
                    state.setValue(true);
                    audioRecorder.samplesWritten = 0;
                    audioRecorder.amplitudes.clear();
                    audioRecorder.bufferInfo = new MediaCodec.BufferInfo();
                    audioRecorder.presentationTimeUs = 0;
                    audioRecorder.trackIndex = 0;
                    MediaCodec createEncoderByType = MediaCodec.createEncoderByType("audio/mp4a-latm");
                    Intrinsics.checkNotNullExpressionValue(createEncoderByType, "createEncoderByType(...)");
                    audioRecorder.encoder = createEncoderByType;
                    // Flag 1 configures the codec as an encoder.
                    createEncoderByType.configure((MediaFormat) audioRecorder.format, (Surface) null, (MediaCrypto) null, 1);
                    audioRecorder.encoder.start();
                    return Unit.INSTANCE;
                    } finally {
                        // Released on every exit, including when file or encoder creation throws.
                        audioRecorder.lock.unlock();
                    }
                default:
                    MainActivity mainActivity = (MainActivity) this.target;
                    MainViewModel mainViewModel = mainActivity.viewModel;
                    if (mainViewModel != null) {
                        // The argument must be a ShowNewsPopup; any other event fails the cast
                        // with a ClassCastException.
                        mainViewModel.handleEvent(new NewsItemSelected(((ShowNewsPopup) ((UiEvent) this.argument)).item));
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally, so the original throwable, checked or not,
            // leaves invoke unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from file and codec setup without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
