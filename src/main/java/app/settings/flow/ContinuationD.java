/*
 * Keeps the suspended state of SettingsRepository.saveSelectedSounds: on resume it stores the
 * value in result, sets the top bit of label, and calls saveSelectedSounds(null, this), returning
 * that call's result; first, key and mode are not used inside this class.
 */
package app.settings.flow;

import app.media.JsonExport;
import r5.ContinuationImpl;

public final class ContinuationD extends ContinuationImpl {
    public int label;
    public Object first;
    public String key;
    public JsonExport mode;
    public Object result;
    public final SettingsRepository viewModel;

    public ContinuationD(SettingsRepository settingsRepository, ContinuationImpl continuation) {
        super(continuation);
        viewModel = settingsRepository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        label |= 0x80000000;
        return viewModel.saveSelectedSounds(null, this);
    }
}
