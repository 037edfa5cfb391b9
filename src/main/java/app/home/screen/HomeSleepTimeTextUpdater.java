/*
 * Shows the session duration. Each long received is formatted as minutes and seconds, localized,
 * placed into the session_duration string and handed to the fragment's messenger. invoke builds a
 * fresh instance through create and runs the body directly with Unit, so each value is shown
 * before invoke returns.
 */
package app.home.screen;

import app.databinding.HomeBinding;
import app.media.AppUtils;

import com.briletix.sleepcenter.R;
import com.briletix.sleepcenter.home.HomeFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class HomeSleepTimeTextUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public long J$0;
    public final HomeFragment this$0;

    public HomeSleepTimeTextUpdater(HomeFragment homeFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = homeFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        HomeSleepTimeTextUpdater homeSleepTimeTextUpdater = new HomeSleepTimeTextUpdater(this.this$0, continuation);
        // The value is the raw long of a kotlin.time.Duration. invoke rewraps that long before
        // calling create, so both paths hand the same number to the body.
        homeSleepTimeTextUpdater.J$0 = ((Long) obj).longValue();
        return homeSleepTimeTextUpdater;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The incoming value must be a Long; any other Number type fails this cast.
        long duration = ((Long) obj).longValue();
        HomeSleepTimeTextUpdater homeSleepTimeTextUpdater = (HomeSleepTimeTextUpdater) create(Long.valueOf(duration), (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        homeSleepTimeTextUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed Result; invoke always passes Unit, so this does not fire on that path.
        ResultKt.throwOnFailure(obj);
        // The localized duration is the single format argument given to session_duration.
        String string = this.this$0.getResources().getString(R.string.session_duration, this.this$0.localizeText(AppUtils.formatDurationMinutesSeconds(this.J$0)));
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        HomeBinding homeBinding = this.this$0.binding;
        // binding must still be set; a destroyed view makes checkNotNull throw.
        Intrinsics.checkNotNull(homeBinding);
        homeBinding.messenger.showText(string);
        return Unit.INSTANCE;
    }
}
