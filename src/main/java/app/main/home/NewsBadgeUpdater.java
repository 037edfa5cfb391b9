/*
 * Renders each ViewState into the main activity. The action bar's up button follows
 * isMenuButtonVisible. The unread count is written to both the toolbar badge and the badge in the
 * navigation menu, which are then shown or hidden together. As a coroutine lambda, create binds
 * one emitted value to a new instance and invoke runs it at once; invokeSuspend never suspends.
 */
package app.main.home;

import androidx.appcompat.app.ActionBar;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.widget.TextView;

import com.briletix.sleepcenter.main.MainActivity;

import app.media.AppUtils;

public final class NewsBadgeUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MainActivity activity;
    /**
     * The value bound by create; typed Object and cast to ViewState in invokeSuspend.
     */
    public Object badgeState;

    public NewsBadgeUpdater(final MainActivity activity, final Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        final NewsBadgeUpdater badgeUpdater = new NewsBadgeUpdater(this.activity, continuation);
        badgeUpdater.badgeState = o;
        return badgeUpdater;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // A value that is not a ViewState fails the cast here with ClassCastException.
        return ((NewsBadgeUpdater) this.create((ViewState)o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        final ViewState viewState = (ViewState)this.badgeState;
        final MainActivity activity = this.activity;
        final ActionBar m = activity.getSupportActionBar();
        if (m != null) {
            m.setDisplayHomeAsUpEnabled(viewState.isMenuButtonVisible);
        }
        // binding and newsBadgeInMenu must both be set; if either is missing, the call throws
        // after throwUninitializedPropertyAccessException.
        if (this.activity.binding != null) {
            ((TextView)this.activity.binding.newsBadge).setText((CharSequence)String.valueOf(viewState.newsBadgeValue));
            // Text is set on both badges before visibility is decided, so a hidden badge still
            // holds the latest count.
            final TextView navItemBadge = this.activity.newsBadgeInMenu;
            if (navItemBadge != null) {
                navItemBadge.setText((CharSequence)String.valueOf(viewState.newsBadgeValue));
                // Examples: ViewState(2, true, true) shows both badges with 2. ViewState(0, true,
                // true) hides them because the count is not above 0. ViewState(5, true, false)
                // hides them because the menu button is hidden.
                if (viewState.isMenuButtonVisible && viewState.isNewsBadgeVisible && viewState.newsBadgeValue > 0) {
                    if (this.activity.binding != null) {
                        AppUtils.show((TextView)this.activity.binding.newsBadge);
                        final TextView navItemBadge2 = this.activity.newsBadgeInMenu;
                        if (navItemBadge2 != null) {
                            AppUtils.show(navItemBadge2);
                        }
                        else {
                            Intrinsics.throwUninitializedPropertyAccessException("newsBadgeInMenu");
                            throw null;
                        }
                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                else if (this.activity.binding != null) {
                    AppUtils.makeInvisible((TextView)this.activity.binding.newsBadge);
                    final TextView badgeInMenu = this.activity.newsBadgeInMenu;
                    if (badgeInMenu != null) {
                        AppUtils.makeInvisible(badgeInMenu);
                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("newsBadgeInMenu");
                        throw null;
                    }
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return Unit.INSTANCE;
            }
            Intrinsics.throwUninitializedPropertyAccessException("newsBadgeInMenu");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
