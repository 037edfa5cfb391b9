/*
 * Writes a still bitmap as a short video with jcodec. Any existing file at the path is deleted
 * first, and the method returns FALSE if that deletion fails. The bitmap is then encoded twice, at
 * a frame rate chosen so the two frames together last about the requested duration in whole
 * seconds. Returns TRUE on success and FALSE on an IOException, closing the channel wrapper in
 * finally whenever it was opened.
 */
package app.audio;

import kotlin.ExceptionsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import kotlinx.coroutines.CoroutineScope;
import app.logging.Logger;
import time.DurationUtils;
import org.jcodec.api.android.AndroidSequenceEncoder;
import org.jcodec.common.io.FileChannelWrapper;
import org.jcodec.common.model.Rational;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public final class SaveVideoFromBitmap extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Bitmap $bitmap;
   public final long $durationMs;
   public final String $path;

   public SaveVideoFromBitmap(String path, long durationMs, Bitmap bitmap, Continuation completion) {
      super(2, completion);
      this.$path = path;
      this.$durationMs = durationMs;
      this.$bitmap = bitmap;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation) (new SaveVideoFromBitmap(this.$path, this.$durationMs, this.$bitmap, completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SaveVideoFromBitmap) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Bitmap bitmap = this.$bitmap;
      ResultKt.throwOnFailure(result);
      String path = this.$path;
      File file = new File(path);
      if (file.exists()) {
         Logger.warn("WARNING: Output file " + path + " already exists! It will be overwritten.");
         if (!file.delete()) {
            Logger.error("ERROR: Deleting file " + path + " failed!");
            return Boolean.FALSE;
         }
      }

      FileChannelWrapper sink = null;
      try {
         FileChannel channel = (new FileOutputStream(path)).getChannel();
         sink = new FileChannelWrapper(channel);
         long duration = this.$durationMs;
         // Duration is truncated to whole seconds and kept at least 1. Example: 10000 ms gives 10
         // and 400 ms gives 0, which is raised to 1.
         int frames = Math.max(1, (int) DurationUtils.toLong(DurationKt.toDuration(duration, DurationUnit.MILLISECONDS), DurationUnit.SECONDS));
         // The frame rate is 2/frames per second, so each frame lasts frames/2 seconds. Example:
         // 10 s gives 0.2 fps, two frames of 5 s each, 10 s in total.
         AndroidSequenceEncoder encoder = new AndroidSequenceEncoder(sink, new Rational(2, frames));
         encoder.encodeImage(bitmap);
         encoder.encodeImage(bitmap);
         // finish() completes the container before the channel is closed in finally.
         encoder.finish();
         return Boolean.TRUE;
      } catch (IOException e) {
         Logger.error("ERROR: Creating video failed! ".concat(ExceptionsKt.stackTraceToString(e)));
         return Boolean.FALSE;
      } finally {
         if (sink != null) {
            try {
               sink.close();
            } catch (IOException ignored) {
            }
         }
      }
   }
}
