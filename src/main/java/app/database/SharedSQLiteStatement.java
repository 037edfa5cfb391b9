package app.database;

import app.datastore.FactoryProducer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Shares one compiled query among callers. Only one caller holds the cached statement at a time,
 * and everyone else gets a freshly compiled one.
 */
public abstract class SharedSQLiteStatement {
    public final l5.i_2 cachedStatement;
    public final RoomDatabase database;
    public final AtomicBoolean inUse;

    public SharedSQLiteStatement(RoomDatabase roomDatabase) {
        z5.h.e(roomDatabase, "database");
        this.database = roomDatabase;
        this.inUse = new AtomicBoolean(false);
        this.cachedStatement = new l5.i_2(new FactoryProducer(22, this));
    }

    public final E1.i_2 createNewStatement() {
        String strCreateQuery = createQuery();
        RoomDatabase roomDatabase = this.database;
        roomDatabase.getClass();
        roomDatabase.a();
        // Throws instead of compiling when q().i() is false while roomDatabase.i holds a value.
        if (!roomDatabase.f().q().i() && roomDatabase.i.get() != null) {
            throw new IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.");
        }
        return roomDatabase.f().q().c(strCreateQuery);
    }

    // Hands out the shared statement while it is free, otherwise compiles a fresh one.
    public final E1.i_2 acquire() {
        this.database.a();
        return this.inUse.compareAndSet(false, true) ? (E1.i_2) this.cachedStatement.getValue() : createNewStatement();
    }

    public abstract String createQuery();

    /**
     * Only the cached statement clears inUse. Fresh statements leave it alone, so callers must
     * release exactly the object acquire returned.
     */
    public final void release(E1.i_2 statementWrapper) {
        z5.h.e(statementWrapper, "statement");
        if (statementWrapper == (E1.i_2) this.cachedStatement.getValue()) {
            this.inUse.set(false);
        }
    }
}
