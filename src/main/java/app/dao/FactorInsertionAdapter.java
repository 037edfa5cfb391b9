/*
 * Gives Room's insertion adapter an INSERT statement and a binder for one of two kinds picked at
 * construction. Kind 0 inserts a Factor and aborts on a constraint conflict. Any other kind
 * inserts a report-factor link, replacing a row it conflicts with instead of failing.
 * createQuery() and bind() switch on the same kind, so the binder's four or two placeholders line
 * up with the column list of the matching statement.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.sleep.entity.Factor;
import app.sleep.entity.ReportFactorCrossRef;

public final class FactorInsertionAdapter extends EntityInsertionAdapter {

    public final int kind;

    public FactorInsertionAdapter(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "INSERT OR ABORT INTO `Factor` (`title`,`isSelected`,`order`,`id`) VALUES (?,?,?,?)";

            default:
                return "INSERT OR REPLACE INTO `ReportFactorCrossRef` (`reportId`,`factorId`) VALUES (?,?)";

        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statementWrapper, Object obj) {
        switch (this.kind) {
            case 0:
                Factor factor = (Factor) obj;
                String str = factor.title;
                // Placeholders follow the column list: title, isSelected, order, id. A null title
                // or id is written as SQL NULL.
                if (str == null) {
                    statementWrapper.bindNull(1);
                } else {
                    statementWrapper.bindString(1, str);
                }
                // The boolean is stored as 1 or 0, the same way the update statement stores it.
                statementWrapper.bindLong(2, (long) (factor.isSelected ? 1 : 0));
                statementWrapper.bindLong(3, factor.order);
                Integer num = factor.id;
                if (num == null) {
                    statementWrapper.bindNull(4);
                    return;
                } else {
                    statementWrapper.bindLong(4, num.intValue());
                    return;
                }

            default:
                ReportFactorCrossRef crossRef = (ReportFactorCrossRef) obj;
                // The report id comes first and the factor id second, as in the column list.
                statementWrapper.bindLong(1, crossRef.reportId);
                statementWrapper.bindLong(2, crossRef.factorId);
                return;

        }
    }
}
