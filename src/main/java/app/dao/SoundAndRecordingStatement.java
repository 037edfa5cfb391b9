package app.dao;

public final class SoundAndRecordingStatement extends z1.u_2 {
    public final int kind;

    public SoundAndRecordingStatement(z1.p_2 roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String c() {
        switch (this.kind) {
            case 0:
                // Only favorite or trashed recordings lose their link to the given report; all
                // others keep their reportId.
                return "UPDATE recording SET reportId = NULL WHERE reportId = ? AND (isFavorite = 1 OR trashedAt IS NOT NULL)";
            default:
                // Selected sounds of the type are kept; only unselected ones are deleted.
                return "DELETE FROM sound WHERE type = ? AND isSelected = 0";
        }
    }
}
