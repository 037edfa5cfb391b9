/*
 * Gives Room's delete-or-update adapter one SQL statement and one binder for each entity kind,
 * picked by the kind passed to the constructor. Kind 0 deletes a Factor and kind 1 updates one.
 * Kinds 2, 3 and 4 delete a Recording, a report-factor link and a Report, and any other kind
 * deletes a Sound. createQuery() and bind() switch on the same kind, so each binder fills exactly
 * the placeholders of its own statement. Passing bind() an entity of another class throws
 * ClassCastException.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.sleep.entity.Factor;
import app.sleep.entity.Recording;
import app.sleep.entity.Report;
import app.sleep.entity.ReportFactorCrossRef;
import app.sleep.entity.Sound;

public final class EntityDeletionAdapter extends EntityDeletionOrUpdateAdapter {

    public final int kind;

    public EntityDeletionAdapter(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `Factor` WHERE `id` = ?";

            case 1:
                // Placeholders 1 to 4 hold the new column values and placeholder 5 is the WHERE
                // id, so the row is found by the same id that placeholder 4 writes back.
                return "UPDATE OR ABORT `Factor` SET `title` = ?,`isSelected` = ?,`order` = ?,`id` = ? WHERE `id` = ?";

            case 2:
                return "DELETE FROM `Recording` WHERE `id` = ?";

            case 3:
                return "DELETE FROM `ReportFactorCrossRef` WHERE `reportId` = ? AND `factorId` = ?";

            case 4:
                return "DELETE FROM `Report` WHERE `id` = ?";

            default:
                return "DELETE FROM `Sound` WHERE `id` = ?";

        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statementWrapper, Object obj) {
        switch (this.kind) {
            case 0:
                Integer num = ((Factor) obj).id;
                // A null id binds SQL NULL, and in SQL "id = NULL" is never true, so such a Factor
                // matches no row and nothing is deleted.
                if (num == null) {
                    statementWrapper.bindNull(1);
                    return;
                } else {
                    statementWrapper.bindLong(1, num.intValue());
                    return;
                }

            case 1:
                Factor factor = (Factor) obj;
                String str = factor.title;
                if (str == null) {
                    statementWrapper.bindNull(1);
                } else {
                    statementWrapper.bindString(1, str);
                }
                // The boolean is stored as 1 for true and 0 for false.
                statementWrapper.bindLong(2, (long) (factor.isSelected ? 1 : 0));
                statementWrapper.bindLong(3, factor.order);
                Integer num2 = factor.id;
                if (num2 == null) {
                    statementWrapper.bindNull(4);
                } else {
                    statementWrapper.bindLong(4, num2.intValue());
                }
                // The same id fills placeholder 5, so an update never moves a row to another id.
                if (num2 == null) {
                    statementWrapper.bindNull(5);
                    return;
                } else {
                    statementWrapper.bindLong(5, num2.intValue());
                    return;
                }

            case 2:
                statementWrapper.bindLong(1, ((Recording) obj).id);
                return;

            case 3:
                // The link row is keyed by both ids, bound as reportId then factorId to match the
                // order in the WHERE clause.
                ReportFactorCrossRef crossRef = (ReportFactorCrossRef) obj;
                statementWrapper.bindLong(1, crossRef.reportId);
                statementWrapper.bindLong(2, crossRef.factorId);
                return;

            case 4:
                statementWrapper.bindLong(1, ((Report) obj).id);
                return;

            default:
                Integer num3 = ((Sound) obj).id;
                if (num3 == null) {
                    statementWrapper.bindNull(1);
                    return;
                } else {
                    statementWrapper.bindLong(1, num3.intValue());
                    return;
                }

        }
    }
}
