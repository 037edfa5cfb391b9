package app.trash;

import java.util.Iterator;

import app.sleep.entity.Report;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrashIterationContinuation extends ContinuationImpl {
   public int resultFlags;
   public Object tempValue;
   public final TrashViewModel owner;
   public TrashViewModel viewModel;
   public Iterator iterator;
   public Report trashItemsSource;

   public TrashIterationContinuation(TrashViewModel viewModel, ContinuationImpl continuation) {
      super(continuation);
      this.owner = viewModel;
   }

   public final Object invokeSuspend(Object result) {
      this.tempValue = result;
      // The sign bit on resultFlags marks a resume, so restoreRecordings continues from the saved
      // iterator and report instead of starting a fresh pass.
      this.resultFlags |= -2147483648;
      return TrashViewModel.restoreRecordings(this.owner, null, this);
   }
}
