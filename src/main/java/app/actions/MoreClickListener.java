/*
 * One click listener class serves six more-screen actions, chosen by kind: 0 follow us, 1 tell a
 * friend, 2 FAQ, 3 send feedback, 4 more apps, and any other value rate. Every branch reads the
 * fragment's viewModel at click time and passes a single MoreAction to handleAction. The listener
 * therefore keeps no view model of its own and works once the fragment's view model is assigned.
 */
package app.actions;

import android.view.View;

import com.briletix.sleepcenter.more.MoreFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MoreClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values outside 0 to 4, including negatives, all fall through
     * to the rate branch.
     */
    public final int kind;
    public final MoreFragment fragment;

    public MoreClickListener(MoreFragment moreFragment, int kind) {
        this.kind = kind;
        this.fragment = moreFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                MoreFragment moreFragment = this.fragment;
                // Throws NullPointerException if this listener was built with a null fragment.
                Intrinsics.checkNotNullParameter(moreFragment, "this$0");
                MoreViewModel moreViewModel = moreFragment.viewModel;
                // viewModel is a late-set property; a click before it is assigned throws
                // UninitializedPropertyAccessException rather than being ignored.
                if (moreViewModel != null) {
                    // Sends the shared INSTANCE, so no new action object is created per click.
                    moreViewModel.handleAction(OnFollowUsOnFacebookClicked.INSTANCE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
            case 1: {
                MoreFragment moreFragment = this.fragment;
                Intrinsics.checkNotNullParameter(moreFragment, "this$0");
                MoreViewModel moreViewModel = moreFragment.viewModel;
                if (moreViewModel != null) {
                    moreViewModel.handleAction(OnTellFriendClicked.INSTANCE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
            case 2: {
                MoreFragment moreFragment = this.fragment;
                Intrinsics.checkNotNullParameter(moreFragment, "this$0");
                MoreViewModel moreViewModel = moreFragment.viewModel;
                if (moreViewModel != null) {
                    // Branch 2 leads MoreViewModel to launch ReviewRequestFlow.
                    moreViewModel.handleAction(OnFaqClicked.INSTANCE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
            case 3: {
                MoreFragment moreFragment = this.fragment;
                Intrinsics.checkNotNullParameter(moreFragment, "this$0");
                MoreViewModel moreViewModel = moreFragment.viewModel;
                if (moreViewModel != null) {
                    // Branch 3 maps to OnSendFeedbackClicked, which MoreViewModel answers by
                    // launching AwaitedIntentLauncher.
                    moreViewModel.handleAction(OnSendFeedbackClicked.INSTANCE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
            case 4: {
                MoreFragment moreFragment = this.fragment;
                Intrinsics.checkNotNullParameter(moreFragment, "this$0");
                MoreViewModel moreViewModel = moreFragment.viewModel;
                if (moreViewModel != null) {
                    moreViewModel.handleAction(OnMoreAppsClicked.INSTANCE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
            default: {
                MoreFragment moreFragment = this.fragment;
                Intrinsics.checkNotNullParameter(moreFragment, "this$0");
                MoreViewModel moreViewModel = moreFragment.viewModel;
                if (moreViewModel != null) {
                    // The rate action carries the package name from moreFragment.requireContext(), read at
                    // click time rather than stored.
                    String packageName = moreFragment.requireContext().getPackageName();
                    Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");
                    // A new OnRateClicked is built on each click; it compares by packageName, so
                    // two clicks produce equal actions.
                    moreViewModel.handleAction(new OnRateClicked(packageName));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            }
        }
    }
}
