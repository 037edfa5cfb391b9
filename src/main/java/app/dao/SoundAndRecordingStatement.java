/*
 * Holds two fixed statements that Room compiles once and reuses, selected by kind. kind 0 clears
 * reportId on a report's favorite or trashed recordings; any other value deletes the unselected
 * sounds of one type.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SoundAndRecordingStatement extends SharedSQLiteStatement {
    public final int kind;

    public SoundAndRecordingStatement(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "UPDATE recording SET reportId = NULL WHERE reportId = ? AND (isFavorite = 1 OR trashedAt IS NOT NULL)";
            default:
                return "DELETE FROM sound WHERE type = ? AND isSelected = 0";
        }
    }
}
