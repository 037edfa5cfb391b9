package app.common;

/**
 * Base of the favorites screen's actions (RecordingClicked, PlayButtonClicked, ShareRecordingsZipClicked ...),
 * handled by the favorites view model (app.garveTia.ui.RecordingPlayerViewModel).
 */
public abstract class AtomicHelper {
}
