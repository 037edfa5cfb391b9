/*
 * Keeps the suspended state of SettingsRepository.updateSoundVolume: on resume it stores the value
 * in result, sets the top bit of label, and calls updateSoundVolume(null, 0.0f, this), returning
 * that call's result; first, key and mode are not used inside this class.
 */
package app.settings.flow;

import app.media.JsonExport;
import r5.ContinuationImpl;

public final class ContinuationE extends ContinuationImpl {
    public int label;
    public Object first;
    public String key;
    public JsonExport mode;
    public Object result;
    public final SettingsRepository viewModel;

    public ContinuationE(SettingsRepository settingsRepository, ContinuationImpl continuation) {
        super(continuation);
        viewModel = settingsRepository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        label |= 0x80000000;
        return viewModel.updateSoundVolume(null, 0.0f, this);
    }
}
