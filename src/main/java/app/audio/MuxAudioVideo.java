/*
 * Combines track 0 of a video file and track 0 of an audio file into one MPEG-4 output with
 * MediaMuxer, as a coroutine body that returns whether it succeeded. Both extractors are rewound
 * to their start before the muxer starts. Every video sample is copied first, then every audio
 * sample, each through its own 1 MiB buffer. On any exception it cancels the calling scope's job,
 * logs the stack trace and returns false. The extractors are released in every case, and the muxer
 * is released once, either right after stop or in the finally block.
 */
package app.audio;

import kotlin.ExceptionsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;
import app.logging.Logger;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.File;
import java.nio.ByteBuffer;

public final class MuxAudioVideo extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String $audioPath;
   public final String $outputPath;
   public final String $videoPath;
   public Object L$0;

   public MuxAudioVideo(String outputPath, String videoPath, String audioPath, Continuation completion) {
      super(2, completion);
      this.$outputPath = outputPath;
      this.$videoPath = videoPath;
      this.$audioPath = audioPath;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      MuxAudioVideo lambda = new MuxAudioVideo(this.$outputPath, this.$videoPath, this.$audioPath, completion);
      // Keeps the scope so a failure can cancel its job.
      lambda.L$0 = value;
      return lambda;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((MuxAudioVideo) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      String outputPath = this.$outputPath;
      ResultKt.throwOnFailure(result);
      CoroutineScope scope = (CoroutineScope) this.L$0;
      boolean success = false;
      MediaExtractor videoExtractor = new MediaExtractor();
      MediaExtractor audioExtractor = new MediaExtractor();
      MediaMuxer muxer = null;

      try {
         (new File(outputPath)).createNewFile();
         videoExtractor.setDataSource(this.$videoPath);
         videoExtractor.selectTrack(0);
         audioExtractor.setDataSource(this.$audioPath);
         audioExtractor.selectTrack(0);
         // Output format 0 is MediaMuxer's MPEG-4 container.
         muxer = new MediaMuxer(outputPath, 0);
         MediaFormat videoFormat = videoExtractor.getTrackFormat(0);
         Intrinsics.checkNotNullExpressionValue(videoFormat, "getTrackFormat(...)");
         MediaFormat audioFormat = audioExtractor.getTrackFormat(0);
         Intrinsics.checkNotNullExpressionValue(audioFormat, "getTrackFormat(...)");
         // Both tracks must be added before muxer.start(); the returned indices route each sample
         // to its track.
         int videoTrack = muxer.addTrack(videoFormat);
         int audioTrack = muxer.addTrack(audioFormat);
         ByteBuffer videoBuffer = ByteBuffer.allocate(1048576);
         ByteBuffer audioBuffer = ByteBuffer.allocate(1048576);
         MediaCodec.BufferInfo videoInfo = new MediaCodec.BufferInfo();
         MediaCodec.BufferInfo audioInfo = new MediaCodec.BufferInfo();
         // Mode 2 seeks each extractor to the sync sample closest to time 0.
         videoExtractor.seekTo(0L, 2);
         audioExtractor.seekTo(0L, 2);
         boolean done = false;
         muxer.start();

         while (!done) {
            videoInfo.offset = 100;
            videoInfo.size = videoExtractor.readSampleData(videoBuffer, 100);
            // readSampleData returns a negative size once the track has no more samples, which
            // ends the loop. audioInfo is still new here with size 0, so only the video size
            // decides.
            if (videoInfo.size >= 0 && audioInfo.size >= 0) {
               videoInfo.presentationTimeUs = videoExtractor.getSampleTime();
               // Only samples the extractor reports as sync are marked BUFFER_FLAG_KEY_FRAME.
               videoInfo.flags = (videoExtractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
               muxer.writeSampleData(videoTrack, videoBuffer, videoInfo);
               videoExtractor.advance();
            } else {
               // Setting the size back to 0 lets the audio loop's shared check pass, so from then
               // on only the audio size decides.
               videoInfo.size = 0;
               done = true;
            }
         }

         done = false;

         while (!done) {
            audioInfo.offset = 100;
            audioInfo.size = audioExtractor.readSampleData(audioBuffer, 100);
            if (videoInfo.size >= 0 && audioInfo.size >= 0) {
               audioInfo.presentationTimeUs = audioExtractor.getSampleTime();
               audioInfo.flags = (audioExtractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
               muxer.writeSampleData(audioTrack, audioBuffer, audioInfo);
               audioExtractor.advance();
            } else {
               audioInfo.size = 0;
               done = true;
            }
         }

         muxer.stop();
         // success is set right after release, so the finally block does not release the muxer a
         // second time.
         muxer.release();
         success = true;
      } catch (Exception e) {
         // Cancels the job of the scope this body was launched in before logging, and the method
         // then returns false.
         JobKt.cancel(scope.getCoroutineContext(), null);
         Logger.error("ERROR: Creating video with audio failed! ".concat(ExceptionsKt.stackTraceToString(e)));
      } finally {
         videoExtractor.release();
         audioExtractor.release();
         if (!success && muxer != null) {
            muxer.release();
         }
      }

      return success;
   }
}
