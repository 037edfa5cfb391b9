/*
 * Keeps the suspended state of the static SettingsRepository.exportSettings: on resume it stores
 * the value in result, sets the top bit of label, and calls exportSettings with the held
 * repository and itself, returning that result; the other fields are not read in this class.
 */
package app.settings.flow;

import r5.ContinuationImpl;

public final class ContinuationStatic extends ContinuationImpl {
    public Object result;
    public int label;
    public Object first;
    public Object second;
    public q4.c_2 firstSource;
    public String key;
    public q4.c_2 secondSource;
    public final SettingsRepository viewModel;

    public ContinuationStatic(SettingsRepository settingsRepository, ContinuationImpl continuation) {
        super(continuation);
        viewModel = settingsRepository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        label |= 0x80000000;
        return SettingsRepository.exportSettings(viewModel, this);
    }
}
