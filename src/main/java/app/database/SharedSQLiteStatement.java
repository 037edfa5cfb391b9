/*
 * Compiles the SQL from the subclass's createQuery on the writable Room database and reuses one
 * statement across callers. acquire lends the lazily built cached statement to a single caller at
 * a time, tracked by inUse, and gives any other caller a newly compiled statement. release frees
 * the cached statement only when that same instance comes back.
 */
package app.database;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class SharedSQLiteStatement {
    public final Lazy cachedStatement;
    public final RoomDatabase database;
    public final AtomicBoolean inUse;

    public SharedSQLiteStatement(RoomDatabase roomDatabase) {
        Intrinsics.checkNotNullParameter(roomDatabase, "database");
        this.database = roomDatabase;
        this.inUse = new AtomicBoolean(false);
        this.cachedStatement = LazyKt.lazy(() -> createNewStatement());
    }

    public final SupportSQLiteStatement createNewStatement() {
        String strCreateQuery = createQuery();
        RoomDatabase roomDatabase = this.database;
        roomDatabase.getClass();
        roomDatabase.assertNotMainThread();
        // Throws when a suspending transaction id is set but the writable database is not inside a
        // transaction.
        if (!roomDatabase.getOpenHelper().getWritableDatabase().inTransaction() && roomDatabase.getSuspendingTransactionId().get() != null) {
            throw new IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.");
        }
        return roomDatabase.getOpenHelper().getWritableDatabase().compileStatement(strCreateQuery);
    }

    // Hands out the shared statement while it is free, otherwise compiles a fresh one.
    public final SupportSQLiteStatement acquire() {
        this.database.assertNotMainThread();
        // compareAndSet lets exactly one caller win the cached statement until release clears the
        // flag.
        return this.inUse.compareAndSet(false, true) ? (SupportSQLiteStatement) this.cachedStatement.getValue() : createNewStatement();
    }

    public abstract String createQuery();

    public final void release(SupportSQLiteStatement statementWrapper) {
        Intrinsics.checkNotNullParameter(statementWrapper, "statement");
        // Statements compiled for other callers fail this identity check and leave inUse
        // unchanged.
        if (statementWrapper == (SupportSQLiteStatement) this.cachedStatement.getValue()) {
            this.inUse.set(false);
        }
    }
}
