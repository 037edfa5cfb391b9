/*
 * Room migration whose migrate passes the open database straight to the stored function. offset
 * and length are handed to Migration as the start and end versions.
 */
package app.snoring.model;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * The Room migration from version offset to version length, running one SleepMigrations step.
 */
public final class SnoringSegment extends Migration {

    public final int offset;

    public final int length;

    public final Lambda source;

    public SnoringSegment(int offset, int length, Function1 source) {
        super(offset, length);
        this.offset = offset;
        this.length = length;
        // The cast throws ClassCastException if the supplied function is not a Kotlin Lambda.
        this.source = (Lambda) source;
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        ((Function1) source).invoke(db);
    }
}
