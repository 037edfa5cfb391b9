/*
 * Shows history-update progress: each int value received becomes the percent label and the bar
 * position of the fragment's updatingHistoryProgressHUD dialog. create unboxes the value into I$0
 * on a fresh instance, and invoke runs the body directly with Unit, so nothing suspends.
 */
package app.home.screen;

import android.widget.ProgressBar;
import android.widget.TextView;

import app.view.LoadingDialog;
import app.view.LoadingDialogBinding;

import com.briletix.sleepcenter.home.HomeFragment;

import java.util.Arrays;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class HomeHistoryProgressUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public int I$0;
    public final HomeFragment this$0;

    public HomeHistoryProgressUpdater(HomeFragment homeFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = homeFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        HomeHistoryProgressUpdater homeHistoryProgressUpdater = new HomeHistoryProgressUpdater(this.this$0, continuation);
        homeHistoryProgressUpdater.I$0 = ((Number) obj).intValue();
        return homeHistoryProgressUpdater;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The value is unboxed through Number and reboxed as an Integer, so any Number type works
        // and is truncated by intValue; 42.9 arrives as 42.
        HomeHistoryProgressUpdater homeHistoryProgressUpdater = (HomeHistoryProgressUpdater) create(Integer.valueOf(((Number) obj).intValue()), (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        homeHistoryProgressUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // For i = 42, the label reads 42% and the bar is set to 42; the value is not clamped here.
        int i = this.I$0;
        HomeFragment homeFragment = this.this$0;
        LoadingDialog loadingDialog = homeFragment.updatingHistoryProgressHUD;
        // The dialog must exist before the first value arrives; otherwise this throws
        // UninitializedPropertyAccessException.
        if (loadingDialog != null) {
            LoadingDialogBinding garveTiaBinding = loadingDialog.binding;
            ((TextView) garveTiaBinding.progressTitleTv).setText(String.format("%d%%", Arrays.copyOf(new Object[]{Integer.valueOf(i)}, 1)));
            ((ProgressBar) garveTiaBinding.progressBar).setProgress(i);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("updatingHistoryProgressHUD");
        throw null;
    }
}
