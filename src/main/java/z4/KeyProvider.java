package z4;

/**
 * The settings binding as the label updaters read it: the sleep recording row (sleepTimeBinding),
 * the time to sleep row (recordingLabelBinding) and the reminder row (recordingSwitchBinding).
 */
public class KeyProvider {
    public final Object sleepTimeBinding;
    public final Object recordingLabelBinding;
    public final Object recordingSwitchBinding;

    public KeyProvider(Object sleepTimeBinding, Object recordingLabelBinding, Object recordingSwitchBinding) {
        this.sleepTimeBinding = sleepTimeBinding;
        this.recordingLabelBinding = recordingLabelBinding;
        this.recordingSwitchBinding = recordingSwitchBinding;
    }
}
