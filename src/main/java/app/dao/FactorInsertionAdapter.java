package app.dao;

import E1.i_2;

import app.database.h;
import app.database.p_2;

import app.sleep.entity.Factor;
import app.sleep.entity.ReportFactorCrossRef;

/**
 * Kind 0 inserts a Factor; any other kind inserts a ReportFactorCrossRef.
 */
public final class FactorInsertionAdapter extends h {

    public final int kind;

    public FactorInsertionAdapter(p_2 roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String c() {
        switch (this.kind) {
            case 0:
                // With OR ABORT, a row that breaks a constraint makes the statement fail.
                return "INSERT OR ABORT INTO `Factor` (`title`,`isSelected`,`order`,`id`) VALUES (?,?,?,?)";

            default:
                // With OR REPLACE, a row that conflicts with an existing one replaces it instead
                // of failing.
                return "INSERT OR REPLACE INTO `ReportFactorCrossRef` (`reportId`,`factorId`) VALUES (?,?)";

        }
    }

    @Override
    public final void e(i_2 statementWrapper, Object obj) {
        switch (this.kind) {
            case 0:
                Factor factor = (Factor) obj;
                String str = factor.title;
                if (str == null) {
                    statementWrapper.j(1);
                } else {
                    statementWrapper.m(str, 1);
                }
                statementWrapper.f(2, (long) (factor.isSelected ? 1 : 0));
                statementWrapper.f(3, factor.order);
                Integer num = factor.id;
                if (num == null) {
                    statementWrapper.j(4);
                    return;
                } else {
                    statementWrapper.f(4, num.intValue());
                    return;
                }

            default:
                ReportFactorCrossRef crossRef = (ReportFactorCrossRef) obj;
                statementWrapper.f(1, crossRef.reportId);
                statementWrapper.f(2, crossRef.factorId);
                return;

        }
    }
}
