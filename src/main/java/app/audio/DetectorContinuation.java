/*
 * Holds the suspended state of VideoExporter.renderCoverVideo: its label, saved locals and result.
 * Resuming stores the result, sets the label's sign bit and re-enters renderCoverVideo with null
 * strings, 0 and this object.
 */
package app.audio;

import continuations.ContinuationImpl;

public final class DetectorContinuation extends ContinuationImpl {
   public int label;
   public Object L$0;
   public String L$1;
   public String L$2;
   public String L$3;
   public Object result;
   public final VideoExporter this$0;

   public DetectorContinuation(VideoExporter exporter, ContinuationImpl completion) {
      super(completion);
      this.this$0 = exporter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.renderCoverVideo((String) null, (String) null, (String) null, 0L, this);
   }
}
