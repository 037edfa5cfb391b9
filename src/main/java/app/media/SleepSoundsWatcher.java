/*
 * Turns a pair of boolean flags into a skip decision and writes it into a shared state on the
 * owner, as a two-argument suspend lambda whose invoke returns Unit. When neither flag is set, the
 * decision comes from a boolean app resource; otherwise it is true. The write goes through a retry
 * loop on owner.installationUuid, and a PollConfigStep may be started through owner.gmpAppId along
 * the way.
 */
package app.media;

import M5.d0_2;

import app.settings.flow.PlayNextMode;

import com.briletix.sleepcenter.App;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SleepSoundsWatcher extends SuspendLambda implements Function2 {
    public Object scope;
    public final NewsRefresher owner;

    public SleepSoundsWatcher(NewsRefresher owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SleepSoundsWatcher sleepSoundsWatcher = new SleepSoundsWatcher(this.owner, continuation);
        sleepSoundsWatcher.scope = value;
        return sleepSoundsWatcher;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        SleepSoundsWatcher sleepSoundsWatcher = (SleepSoundsWatcher) create(p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        sleepSoundsWatcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // scope is the Pair stored by create; its first element is read as isFreeSoundsAccessPaid
        // and its second as hasSubscription, each unboxed, so a null element throws
        // NullPointerException.
        Pair pair = (Pair) this.scope;
        boolean isFreeSoundsAccessPaid = (Boolean) pair.getFirst();
        boolean hasSubscription = (Boolean) pair.getSecond();
        NewsRefresher owner = this.owner;
        boolean skipCheckForTorreFen;
        // The resource decides only when both flags are false; for example, (false, true) or
        // (true, false) gives true without reading it.
        if (!isFreeSoundsAccessPaid && !hasSubscription) {
            skipCheckForTorreFen = ((App) owner.app).getResources().getBoolean(2130968579);
        } else {
            skipCheckForTorreFen = true;
        }
        d0_2 state;
        Object current;
        // Repeats until state.j accepts the value read together with skipCheckForTorreFen, so
        // a retry can build and hand over another PollConfigStep.
        do {
            // state is read again from owner on each pass rather than kept from an earlier pass.
            state = (d0_2) owner.installationUuid;
            current = state.k();
            // The flag switches from on to off while sleepy sounds play next: start the poll step.
            if ((Boolean) current && !skipCheckForTorreFen && (Boolean) ((d0_2) ((M5.K_2) owner.displayVersion).s).k()
                    && ((d0_2) ((M5.K_2) owner.remoteConfig).s).k() == PlayNextMode.SLEEPY_SOUNDS) {
                PollConfigStep pollConfigStep = new PollConfigStep(owner, null);
                J5.B_2.n((O5.e_2) owner.gmpAppId, null, 0, pollConfigStep, 3);
            }
        } while (!state.j(current, skipCheckForTorreFen));
        return Unit.INSTANCE;
    }
}
