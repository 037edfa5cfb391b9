package app.recording;

/**
 * Base of the share screen's one-off effects (start the share intent, show the share error), handled by the
 * share fragment (EffectHandler case 7).
 */
public abstract class RecordingsAction {
}
