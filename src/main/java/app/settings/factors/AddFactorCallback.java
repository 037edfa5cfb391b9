package app.settings.factors;

import com.briletix.sleepcenter.settings.factors.FactorsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Hands the title typed in the add-factor dialog to the view model (DialogAction kind 7). */
public final class AddFactorCallback extends Lambda implements Function1 {
    public final FactorsFragment fragment;

    public AddFactorCallback(FactorsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object title) {
        this.fragment.viewModel.onEvent(new OnConfirmAddFactorClicked((String) title));
        return Unit.INSTANCE;
    }
}
