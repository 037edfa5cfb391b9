/*
 * Coroutine lambda that applies a Boolean value to the activity's welcome popup dialog. create
 * binds the value to a new instance, and invoke runs invokeSuspend on it immediately;
 * invokeSuspend never suspends. invoke returns Unit whatever invokeSuspend returns.
 */
package app.main.home;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.briletix.sleepcenter.main.MainActivity;

/**
 * Shows welcomePopup for true and cancels it for false. welcomePopup must be set, or the call
 * throws after throwUninitializedPropertyAccessException.
 */
public final class WelcomePopupUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The value bound by create; false on an instance built directly through the constructor.
     */
    public boolean welcomePopupShown;
    public final MainActivity activity;

    public WelcomePopupUpdater(final MainActivity activity, final Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        final WelcomePopupUpdater welcomePopupUpdater = new WelcomePopupUpdater(this.activity, continuation);
        // Stores the unboxed value, so each created instance handles exactly one emission.
        welcomePopupUpdater.welcomePopupShown = (Boolean)o;
        return welcomePopupUpdater;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Boolean shown = (Boolean)o;
        // Unboxing checks the value before create runs; a null Boolean throws NullPointerException
        // here.
        shown.booleanValue();
        ((WelcomePopupUpdater) this.create(shown, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        if (this.welcomePopupShown) {
            if (this.activity.welcomePopup != null) {
                this.activity.welcomePopup.show();
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("welcomePopup");
                throw null;
            }
        }
        else if (this.activity.welcomePopup != null) {
            this.activity.welcomePopup.cancel();
        }
        else {
            Intrinsics.throwUninitializedPropertyAccessException("welcomePopup");
            throw null;
        }
        return Unit.INSTANCE;
    }
}
