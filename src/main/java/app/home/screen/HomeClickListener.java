/*
 * One click handler class serves several Home views, and type chooses the reaction. Type 0 sends
 * StartButtonClicked to the view model, and 1 navigates with action_garveTiaFragment. Types 2, 3
 * and 4 select tabs 0, 1 and 2, and any other value selects tab 3.
 */
package app.home.screen;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;

import app.media.AppUtils;

import com.briletix.sleepcenter.R;
import com.briletix.sleepcenter.home.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HomeClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; every value outside 0 to 4 falls to the default branch and selects
     * tab 3.
     */
    public final int type;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment homeFragment, int i) {
        this.type = i;
        this.fragment = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        HomeFragment fragment = this.fragment;
        switch (i) {
            case 0:
                // The fragment reference is checked on each click; a null fragment fails with an
                // exception naming this$0.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                HomeViewModel homeViewModel = fragment.viewModel;
                // A viewModel still null at click time throws UninitializedPropertyAccessException
                // rather than ignoring the tap.
                if (homeViewModel != null) {
                    homeViewModel.onEvent(StartButtonClicked.INSTANCE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            case 1:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AppUtils.navigateToCurrentFragment(fragment, new ActionOnlyNavDirections(R.id.action_garveTiaFragment));
                return;
            case 2:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.selectTab(0);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.selectTab(1);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.selectTab(2);
                return;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.selectTab(3);
                return;
        }
    }
}
