package app.garveTia.ui;

/**
 * A row of the favorites list: a day header (HeaderItem) or a recording of that day (RecordingItem).
 */
public abstract class ListItem {
}
