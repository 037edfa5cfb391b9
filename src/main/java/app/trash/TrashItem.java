package app.trash;

/** One row of the recently deleted list: a ReportItem or a RecordingItem. */
public abstract class TrashItem {
}
