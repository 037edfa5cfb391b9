/*
 * Keeps the suspended state of SettingsRepository.setPlayNextMode: on resume it stores the
 * incoming value in result, sets the top bit of label, and calls setPlayNextMode(false, this)
 * again, returning whatever that call returns.
 */
package app.settings.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationB extends ContinuationImpl {
    public boolean flag;
    public Object result;
    public int label;
    public final SettingsRepository viewModel;

    public ContinuationB(SettingsRepository settingsRepository, ContinuationImpl continuation) {
        super(continuation);
        viewModel = settingsRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return viewModel.setPlayNextMode(false, this);
    }
}
