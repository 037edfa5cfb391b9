/*
 * A no-argument function bound to one HomeFragment whose action is picked by the integer kept in
 * $r8$classId. Value 0 posts a StartButtonSpring to the activity's UI thread. Value 1 sends
 * FeedbackDialogClosed and value 2 sends OfferAccepted to the fragment's view model. Any other
 * value posts a RecIndicatorBlink onto the binding's root view. Every branch returns Unit.
 */
package app.home.screen;

import android.app.Activity;
import android.view.View;

import app.databinding.HomeBinding;

import com.briletix.sleepcenter.home.HomeFragment;

import java.lang.ref.Reference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HomeActionLambda extends Lambda implements Function0 {
    public final int $r8$classId;
    public final HomeFragment this$0;

    public HomeActionLambda(HomeFragment homeFragment, int i) {
        super(0);
        this.$r8$classId = i;
        this.this$0 = homeFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                HomeFragment homeFragment = this.this$0;
                Activity activity = homeFragment.getActivity();
                // getActivity returns null when the fragment is not attached, and the spring is
                // then skipped.
                if (activity != null) {
                    activity.runOnUiThread(new StartButtonSpring(homeFragment));
                }
                return Unit.INSTANCE;
            case 1:
                HomeViewModel homeViewModel = this.this$0.viewModel;
                // If viewModel is still null, the branch throws
                // UninitializedPropertyAccessException instead of dropping the event.
                if (homeViewModel != null) {
                    homeViewModel.onEvent(FeedbackDialogClosed.INSTANCE);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 2:
                HomeViewModel homeViewModel2 = this.this$0.viewModel;
                if (homeViewModel2 != null) {
                    homeViewModel2.onEvent(OfferAccepted.INSTANCE);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            // HomeRecordingStateUpdater uses value 3 and schedules it on a Timer, so the work is
            // posted to the view.
            default:
                HomeFragment homeFragment2 = this.this$0;
                Reference reference = homeFragment2.bindingRef;
                // Either bindingRef or its referent may be null, and both cases skip the post
                // without error.
                HomeBinding homeBinding = reference != null ? (HomeBinding) reference.get() : null;
                View view = homeBinding != null ? homeBinding.rootView : null;
                if (view != null) {
                    view.post(new RecIndicatorBlink(homeFragment2));
                }
                return Unit.INSTANCE;
        }
    }
}
