/*
 * Passes each collected storage size, which may be null, to the fragment's StorageInfoView as a
 * current size and an available size. A null emission makes both sizes null. binding has to be
 * non-null when a value arrives; otherwise checkNotNull throws.
 */
package app.history.ui;

import app.binding.HistoryBinding;

import com.briletix.sleepcenter.customViews.StorageInfoView;
import com.briletix.sleepcenter.history.HistoryFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class StorageSizeLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Emitted StorageSize, or null, passed in by create.
     */
    public Object storageInfo;
    public final HistoryFragment fragment;

    /** The collector HistoryFragment hands to collectFlowInLifecycle. */
    public StorageSizeLambda(HistoryFragment historyFragment) {
        this(historyFragment, null);
    }

    public StorageSizeLambda(HistoryFragment historyFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = historyFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StorageSizeLambda storageSizeLambda = new StorageSizeLambda(this.fragment, continuation);
        storageSizeLambda.storageInfo = obj;
        return storageSizeLambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((StorageSizeLambda) create((StorageSize) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        StorageSize storageSize = (StorageSize) this.storageInfo;
        HistoryBinding binding = this.fragment.binding;
        Intrinsics.checkNotNull(binding);
        Long availableSize = null;
        // The current size is boxed, or left null when there is no storage information.
        Long currentSize = storageSize != null ? new Long(storageSize.currentSize) : null;
        StorageInfoView storageInfoView = (StorageInfoView) binding.storageInfoView;
        storageInfoView.setCurrentSize(currentSize);
        if (storageSize != null) {
            availableSize = new Long(storageSize.availableSize);
        }
        // availableSize is still null when storageSize is null, so the view receives null for both
        // sizes.
        storageInfoView.setAvailableSize(availableSize);
        return Unit.INSTANCE;
    }
}
