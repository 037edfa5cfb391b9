package app.settings.factors;

import android.view.View;

import com.briletix.sleepcenter.settings.factors.FactorsFragment;

/** The add button of the factors list screen (kind 8 of the merged ClickListener). */
public final class AddFactorClickListener implements View.OnClickListener {
    public final FactorsFragment fragment;

    public AddFactorClickListener(FactorsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.viewModel.onEvent(OnAddFactorFabClicked.INSTANCE);
    }
}
