/*
 * Collector that turns view model effects into side effects on the fragment, holding the fragment
 * so each emit acts on it directly.
 */
package app.actions;

import android.content.Intent;

import com.briletix.sleepcenter.more.MoreFragment;

import androidx.navigation.ActionOnlyNavDirections;

import app.media.AppUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Handles values from a flow. Kind 0 expects Intents and passes them to moreFragment.startActivity; any other
 * kind expects review requests and navigates.
 */
public final class MoreEffectHandler implements FlowCollector<Object> {
    public final int kind;
    public final MoreFragment fragment;

    public MoreEffectHandler(MoreFragment moreFragment, int kind) {
        this.kind = kind;
        this.fragment = moreFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        MoreFragment moreFragment = this.fragment;
        switch (this.kind) {
            case 0:
                // A kind-0 handler needs Intent values; any other type fails this cast.
                Intent intent = (Intent) obj;
                moreFragment.startActivity(intent);
                // emit completes without suspending, so the next value can be taken as soon as
                // startActivity returns.
                return Unit.INSTANCE;
            default:
                // A null value passes the cast but fails instanceof, so it is skipped without
                // navigating.
                if (((ReviewRequest) obj) instanceof ReviewRequest) {
                    // ActionOnlyNavDirections carries only an action id and no arguments.
                    ActionOnlyNavDirections navDirections = new ActionOnlyNavDirections(2131230796);
                    AppUtils.navigateToCurrentFragment(moreFragment, navDirections);
                }
                return Unit.INSTANCE;
        }
    }
}
