/*
 * A coroutine block that asks the recordings view model to play the recording at a fixed index,
 * but only after checking the index against the loaded list. The index and view model are captured
 * at construction, and create copies them into a new instance for each run, ignoring the scope
 * argument.
 */
package app.ui.event;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PageLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int index;
    public final RecordingsViewModel viewModel;

    public PageLoader(int index, RecordingsViewModel recordingsViewModel, Continuation continuation) {
        super(2, continuation);
        this.index = index;
        this.viewModel = recordingsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PageLoader(this.index, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PageLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        RecordingsViewModel recordingsViewModel = this.viewModel;
        int size = ((List) recordingsViewModel.loadedItems.getValue()).size();
        int index = this.index;
        // Without the flag only the first 15 entries can be played.
        if (index < size && (((Boolean) recordingsViewModel.canLoadMore.getValue()).booleanValue() || index < 15)) {
            recordingsViewModel.playAt(index);
        }
        return Unit.INSTANCE;
    }
}
